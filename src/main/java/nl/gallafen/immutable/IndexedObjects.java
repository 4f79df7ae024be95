package nl.gallafen.immutable;

/**
 * Read-only source by index. fromIndexed reads indices 0 to count - 1 from it.
 */
public interface IndexedObjects {

    /**
     * Gets the value at the specified index.
     */
    Object get(int index);
}
