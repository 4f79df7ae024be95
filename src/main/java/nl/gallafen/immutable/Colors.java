package nl.gallafen.immutable;

/**
 * Null-safe equality for any two objects, colours included.
 */
public final class Colors {

    /**
     * True when both are null or a.equals(b).
     */
    public static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    private Colors() {
    }
}
