/*
 * Builds icons from a normal image and an optional double-resolution image, loaded through
 * ImageLoader either from per-size directories or by adding an @2x suffix. If neither image
 * exists, a blank icon is returned. When painting, the double-resolution image is drawn at half
 * size on scaled graphics; otherwise the normal image is drawn at its own size. In both cases the
 * image is centered in the icon's width and height.
 */
package nl.gallafen.icon.loader;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import nl.gallafen.immutable.PlatformInfo;
import nl.gallafen.ui.HiDpi;
import nl.gallafen.icon.basic.BlankIcon;
import nl.gallafen.icon.basic.IconSize;

/**
 * An image icon with an optional double-resolution image, which is painted at half size on scaled graphics.
 */
public final class ScaledImageIcon extends ImageIcon implements Icon {
    private static final long serialVersionUID = 4222055293648130464L;

    /**
     * Read once when the class loads; when false, the double-resolution file is loaded only if the
     * normal image is missing.
     */
    private static final boolean hiDpi = PlatformInfo.getInstance().isVersionSupported();
    private static final String EXTENSION = ".png";
    private static final String HI_DPI_SUFFIX = "@2x";

    private static String buildPath(final String baseName, final String iconName, final int pixels) {
        // Example: base "/images/application/", name "left" and 16 pixels give
        // "/images/application/16/left.png".
        return baseName + pixels + '/' + iconName + EXTENSION;
    }

    public static Icon loadScaled(final String baseName, final String iconName, final String extension, final int width, final int height) {
        final String path = baseName + iconName;
        final BufferedImage image = ImageLoader.loadImage(path + extension);
        final BufferedImage hiDpiImage = !hiDpi && image != null ? null : ImageLoader.loadImage(path + HI_DPI_SUFFIX + extension);
        if (image == null && hiDpiImage == null) {
            return new BlankIcon(width, height);
        }
        return new ScaledImageIcon(iconName, width, height, image, hiDpiImage);
    }

    public static Icon load(final String iconPath, final IconSize size) {
        // Splits at the last slash: "/img/icons/save" gives base "/img/icons/" and name "save"; a
        // path without a slash gives an empty base.
        final int slash = iconPath.lastIndexOf('/') + 1;
        final String baseName = slash > 0 ? iconPath.substring(0, slash) : "";
        final String iconName = slash > 0 ? iconPath.substring(slash) : iconPath;
        return loadFromDirectory(baseName, iconName, size);
    }

    public static Icon loadFromDirectory(final String baseName, final String iconName, final IconSize size) {
        final int pixels = size.getPixels();
        final BufferedImage image = ImageLoader.loadImage(buildPath(baseName, iconName, pixels));
        final BufferedImage hiDpiImage = !hiDpi && image != null ? null : ImageLoader.loadImage(buildPath(baseName, iconName, pixels * 2));
        if (image == null && hiDpiImage == null) return size.getIcon();
        return new ScaledImageIcon(iconName, pixels, pixels, image, hiDpiImage);
    }

    public static Icon create(final String name, final int width, final int height, final BufferedImage image, final BufferedImage hiDpiImage) {
        return new ScaledImageIcon(name, width, height, image, hiDpiImage);
    }

    private final String name;
    private final int width, height;
    private final BufferedImage image;
    private final BufferedImage hiDpiImage;

    private ScaledImageIcon(final String name, final int width, final int height, final BufferedImage image, final BufferedImage hiDpiImage) {
        this.name = name;
        this.width = width;
        this.height = height;
        this.image = image;
        this.hiDpiImage = hiDpiImage;
        // ImageIcon's own image is the normal image, or the double-resolution image scaled down to
        // width by height; at least one of the two must be non-null.
        setImage(image != null ? image : hiDpiImage.getScaledInstance(width, height, Image.SCALE_SMOOTH));
    }

    public String getName() {
        return name;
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
        final BufferedImage img;
        final float scale;
        // The normal image is used unless a double-resolution image exists and the graphics are
        // scaled; with no normal image, the double-resolution image is always used.
        if (this.image != null && (this.hiDpiImage == null || !HiDpi.isScaled(graphics))) {
            scale = 1;
            img = this.image;
        } else {
            scale = 0.5f;
            img = this.hiDpiImage;
        }

        if (scale == 1) {
            final int xd = img.getWidth();
            final int yd = img.getHeight();
            // Drawn at natural size and centered; a 20 pixel image in a 16 pixel icon gets an
            // offset of -2 and spills over both edges.
            graphics.drawImage(img, x + (width - xd) / 2, y + (height - yd) / 2, null);
        } else {
            // Halves the double-resolution size: a 32 by 32 image is drawn as 16 by 16, at offset
            // 0 in a 16 pixel icon.
            final int xd = Math.round(img.getWidth() * scale);
            final int yd = Math.round(img.getHeight() * scale);

            final int xi = x + (width - xd) / 2;
            final int yi = y + (height - yd) / 2;

            final Graphics2D g = HiDpi.createAntialiasedBicubicCopy(graphics);
            g.drawImage(img, xi, yi, xd, yd, null);
            g.dispose();
        }
    }
}
