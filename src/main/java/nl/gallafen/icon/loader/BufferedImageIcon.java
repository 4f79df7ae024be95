/*
 * Wraps a BufferedImage as a Swing icon of a fixed size. Each paint draws the whole image
 * stretched or shrunk to that width and height, using antialiased bicubic graphics from HiDpi that
 * are disposed afterwards. The reported size is the fixed size, whatever the image's own
 * dimensions.
 */
package nl.gallafen.icon.loader;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import nl.gallafen.ui.HiDpi;

/**
 * An icon that paints its image scaled to a fixed size.
 */
public final class BufferedImageIcon extends ImageIcon implements Icon {
    private static final long serialVersionUID = 4222055293648130464L;

    public static BufferedImageIcon create(final BufferedImage image, final int width, final int height) {
        return new BufferedImageIcon(image, width, height);
    }

    private final int width, height;
    private final BufferedImage image;

    private BufferedImageIcon(final BufferedImage image, final int width, final int height) {
        this.image = image;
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
    public synchronized void paintIcon(final Component component, final Graphics graphics, final int x, final int y) {
        final Graphics2D g = HiDpi.createAntialiasedBicubicCopy(graphics);
        // A null image observer is passed, which relies on the image being fully loaded already,
        // as a BufferedImage always is.
        g.drawImage(this.image, x, y, width, height, null);
        g.dispose();
    }
}
