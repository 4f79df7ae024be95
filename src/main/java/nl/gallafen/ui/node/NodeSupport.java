package nl.gallafen.ui.node;

import java.awt.Rectangle;
import java.awt.Window;

import nl.gallafen.immutable.node.Node;
import nl.gallafen.ui.WindowPlacement;

/**
 * Keeps a window's bounds in a Node.
 */
public final class NodeSupport {
	private static final String X = "x";
	private static final String Y = "y";
	private static final String WIDTH = "width";
	private static final String HEIGHT = "height";

	/**
	 * Returns false when no size is stored; otherwise the stored bounds are set, kept on a screen.
	 */
	public static boolean restore(final Window w, final Node node) {
		final int width = node.getInt(WIDTH, 0);
		final int height = node.getInt(HEIGHT, 0);
		if (width <= 0 || height <= 0) {
			return false;
		}
		final Rectangle r = WindowPlacement.createClampedRect(node.getInt(X, 0), node.getInt(Y, 0), width, height);
		w.setBounds(r);
		return true;
	}

	public static void store(final Window w, final Node node) {
		final Rectangle r = w.getBounds();
		node.putInt(X, r.x);
		node.putInt(Y, r.y);
		node.putInt(WIDTH, r.width);
		node.putInt(HEIGHT, r.height);
	}

	private NodeSupport() {
	}
}
