package nl.gallafen.immutable.text;

/**
 * Turns a range of bytes into text.
 */
public interface CharDecoder {

    String decode(byte[] data, int offset, int length);

}
