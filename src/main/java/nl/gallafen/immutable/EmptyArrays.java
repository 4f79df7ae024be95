/*
 * Provides one shared zero-length Object array that any caller can reuse.
 */
package nl.gallafen.immutable;

/**
 * Shared zero-length arrays.
 */
public final class EmptyArrays {

    public static final Object[] OBJECTS = new Object[0];

    private EmptyArrays() {
    }
}
