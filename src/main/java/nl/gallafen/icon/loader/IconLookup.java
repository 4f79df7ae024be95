/*
 * Resolves application icon names to image files under /images/application/. A fixed set of alias
 * names maps to other file names, and any other name is used as given. lookupPrefixed takes either
 * a name behind the image.icon. prefix or a plain resource path, and loads the icon at the
 * requested size.
 */
package nl.gallafen.icon.loader;

import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;

import nl.gallafen.icon.basic.IconSize;

/**
 * Looks up application icons by name; some names are aliases for another icon file.
 */
public final class IconLookup {
    /**
     * Raw map from alias to file name; it is filled once in the static block and only read
     * afterwards.
     */
    private static final Map ALIASES = new HashMap();

    static {
        ALIASES.put("previous", "left");
        ALIASES.put("next", "right");
        ALIASES.put("pack", "box");
        ALIASES.put("go", "green_ball");
        ALIASES.put("stop", "red_ball");
        ALIASES.put("offline", "switch");
        ALIASES.put("online", "switch_up");
        ALIASES.put("setup", "configure");
        ALIASES.put("print", "printer");
        ALIASES.put("zoom.in", "zoom_in");
        ALIASES.put("zoom.out", "zoom_out");
        ALIASES.put("marker.start", "marker_start");
        ALIASES.put("marker.finish", "marker_finish");
        ALIASES.put("marker.finish.start", "marker_finish_start");
    }

    public static Icon lookup(final String name, final IconSize size) {
        String iconFile = (String) ALIASES.get(name);
        if (iconFile == null) {
            iconFile = name;
        }
        return ScaledImageIcon.loadFromDirectory("/images/application/", iconFile, size);
    }

    private static final String PREFIX = "image.icon.";

    public static Icon lookupPrefixed(final String path, final IconSize size) {
        // For example, "image.icon.next" resolves through the alias to the file named right; a
        // path without the prefix is split and loaded by ScaledImageIcon.load.
        if (path.startsWith(PREFIX)) {
            return lookup(path.substring(PREFIX.length()), size);
        }
        return ScaledImageIcon.load(path, size);
    }
}
