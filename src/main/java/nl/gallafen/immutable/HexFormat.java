package nl.gallafen.immutable;

/**
 * Hexadecimal text for bytes.
 */
public final class HexFormat {

    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    /**
     * Appends two lower-case hex digits, e.g. "0f" for 15 and "ff" for -1.
     */
    public static void appendByte(StringBuilder text, byte value) {
        text.append(DIGITS[(value >> 4) & 0x0f]);
        text.append(DIGITS[value & 0x0f]);
    }

    private HexFormat() {
    }
}
