package nl.gallafen.immutable;

import java.util.Objects;

/**
 * Null-safe equality for any two objects, colours included.
 */
public final class Colors {

    /**
     * True when both are null or a.equals(b).
     */
    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }

    private Colors() {
    }
}
