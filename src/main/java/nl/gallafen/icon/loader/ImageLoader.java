/*
 * Loads images from classpath resources with ImageIO and keeps each loaded image in a static cache
 * keyed by its path. loadIcon wraps the image in a new ImageIcon. A missing or unreadable resource
 * is logged and gives null.
 */
package nl.gallafen.icon.loader;

import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;


public final class ImageLoader {
    private static Logger LOGGER = Logger.getLogger(ImageLoader.class.getName());

    private static final Map cache = new HashMap();

    /**
     * Synchronized because callers share a plain HashMap cache. A failure is not cached, so a
     * missing path is looked up and logged again on each call.
     */
    public static synchronized BufferedImage loadImage(final String path) {
        BufferedImage image = (BufferedImage) cache.get(path);
        if (image == null) {
            final URL resource = ImageLoader.class.getResource(path);
            if (resource != null) {
                try {
                    image = ImageIO.read(resource);
                    cache.put(path, image);
                } catch (final Exception ex) {
                    LOGGER.warning("Error while loading image '" + path + "' : " + ex);
                }
            } else {
                LOGGER.warning("Image not found: " + path);
            }
        }
        return image;
    }

    public static ImageIcon loadIcon(final String name) {
        final BufferedImage image = loadImage(name);
        return image != null ? new ImageIcon(image) : null;
    }
}
