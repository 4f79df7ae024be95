package nl.gallafen.icon.basic;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;

import javax.swing.Icon;

/**
 * An icon that only fills its area with the component's background. It is used when no real icon is available.
 */
public final class BlankIcon implements Icon {
    private final int width, height;

    public BlankIcon(final int width, final int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public int getIconWidth() {
        return width;
    }

    @Override
    public int getIconHeight() {
        return height;
    }

    @Override
    public void paintIcon(final Component component, final Graphics graphics, final int x, final int y) {
        // Nothing is painted without a component to take the background colour from, or for an
        // empty size.
        if (component != null && width > 0 && height > 0) {
            final Graphics2D g = (Graphics2D) graphics;

            // The previous paint is restored so the caller's Graphics is left as it was.
            final Paint oldPaint = g.getPaint();
            g.setColor(component.getBackground());
            g.fillRect(x, y, width, height);
            g.setPaint(oldPaint);
        }
    }
}
