package nl.gallafen.immutable;

import java.util.HashMap;
import java.util.Map;

/**
 * Map factory.
 */
public final class Maps {

    /**
     * Returns a new, empty, mutable map.
     */
    public static Map create() {
        return new HashMap();
    }

    private Maps() {
    }
}
