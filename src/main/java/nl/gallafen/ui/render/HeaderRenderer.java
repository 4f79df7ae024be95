/*
 * Renders table header cells by reusing a single opaque, centred label whose text is reset to the
 * header value on each call.
 */
package nl.gallafen.ui.render;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;

import nl.gallafen.ui.renderer.HeaderCellRenderer;

/**
 * Shows the header value as centred text on one reused label.
 */
public class HeaderRenderer extends HeaderCellRenderer {
	private static final long serialVersionUID = 5527380919312468254L;

	private final JLabel label = new JLabel();

	public HeaderRenderer() {
		label.setOpaque(true);
		label.setHorizontalAlignment(SwingConstants.CENTER);
	}

	@Override
	protected JComponent createComponent(final Object value, final int column, final JTable table) {
		// String.valueOf makes a null header value show as "null" instead of throwing.
		label.setText(String.valueOf(value));
		return label;
	}
}
