package nl.gallafen.immutable;

/**
 * Number conversions that fall back to a default instead of throwing.
 */
public final class Numbers {

    /**
     * Parses a decimal int. Null or text that is not a number gives defaultValue.
     */
    public static int parseInt(String text, int defaultValue) {
        if (text == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * The int value of a Number; anything else, null included, gives defaultValue.
     */
    public static int intValue(Object value, int defaultValue) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        return defaultValue;
    }

    private Numbers() {
    }
}
