package nl.gallafen.immutable.node;

import java.util.prefs.Preferences;

/**
 * Persisted settings node, e.g. for a window's bounds, backed by Preferences.
 */
public final class Node {

    private final Preferences preferences;

    public Node(Preferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Returns defaultValue when the key is absent or not an int.
     */
    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        preferences.putInt(key, value);
    }
}
