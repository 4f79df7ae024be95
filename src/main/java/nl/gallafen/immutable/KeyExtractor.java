package nl.gallafen.immutable;

/**
 * Derives a key from an object.
 */
public interface KeyExtractor {

    Object apply(Object object);

}
