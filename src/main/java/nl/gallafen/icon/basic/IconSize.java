/*
 * Lists four square icon sizes, each holding its pixel count and a BlankIcon of that size that
 * serves as a placeholder. The static helpers find a size from a pixel count or a name, and return
 * the caller's fallback when nothing matches.
 */
package nl.gallafen.icon.basic;

import javax.swing.Icon;

import nl.gallafen.immutable.Numbers;

/**
 * The sizes at which square icons are loaded.
 */
public enum IconSize {
    TINY(8), SMALL(12), NORMAL(16), LARGE(24);

    public static IconSize[] all() {
        return IconSize.values().clone();
    }

    public static IconSize byName(final String s) {
        return Enum.valueOf(IconSize.class, s);
    }

    public static final IconSize ofPixels(final int pixels, final IconSize fallback) {
        for (final IconSize size : IconSize.all()) {
            if (size.getPixels() == pixels) return size;
        }
        return fallback;
    }

    /**
     * Accepts either a pixel count or a size name.
     */
    public static final IconSize parse(final String s, final IconSize fallback) {
        if (s != null) {
            // When the parsed value is positive it is matched only against pixel counts: 16 gives
            // NORMAL, while 10 returns the fallback without any name check.
            final int px = Numbers.parseInt(s, 0);
            if (px > 0) return ofPixels(px, fallback);

            // Names are matched without regard to case by upper-casing the input, so "small" gives
            // SMALL.
            final String name = s.toUpperCase();
            for (final IconSize size : IconSize.all()) {
                if (size.name().equals(name)) return size;
            }
        }
        return fallback;
    }

    private final int pixels;
    private final Icon icon;

    IconSize(final int pixels) {
        this.pixels = pixels;
        icon = new BlankIcon(pixels, pixels);
    }

    public int getPixels() {
        return pixels;
    }

    public Icon getIcon() {
        return icon;
    }
}
