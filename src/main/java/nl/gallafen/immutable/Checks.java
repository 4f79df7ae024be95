package nl.gallafen.immutable;

/**
 * Argument checks.
 */
public final class Checks {

    /**
     * Throws NullPointerException with the message "name is null" when value is null.
     */
    public static void notNull(String name, Object value) {
        if (value == null) {
            throw new NullPointerException(name + " is null");
        }
    }

    private Checks() {
    }
}
