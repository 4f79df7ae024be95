package nl.gallafen.immutable;

import java.util.Objects;

/**
 * Static helpers for Object arrays. The searches compare with equals and accept null elements.
 */
public final class ArrayUtils {

    /**
     * Searches a[start] up to a[end - 1]. The result is relative to start, or -1 when absent.
     */
    public static int indexOf(Object[] a, int start, int end, Object item) {
        for (int i = start; i < end; i++) {
            if (Objects.equals(a[i], item)) {
                return i - start;
            }
        }
        return -1;
    }

    /**
     * Searches backwards from a[end - 1] down to a[start]. The result is relative to start, or -1
     * when absent.
     */
    public static int lastIndexOf(Object[] a, int start, int end, Object item) {
        for (int i = end - 1; i >= start; i--) {
            if (Objects.equals(a[i], item)) {
                return i - start;
            }
        }
        return -1;
    }

    private ArrayUtils() {
    }
}
