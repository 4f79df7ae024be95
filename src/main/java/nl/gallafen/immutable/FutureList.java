package nl.gallafen.immutable;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Mutable list that the immutable types copy from and build into. Everything not declared here is
 * inherited from ArrayList.
 */
public class FutureList<E> extends ArrayList<E> {

    private static final long serialVersionUID = 1555573413123783233L;

    public static <E> FutureList<E> create() {
        return new FutureList<E>();
    }

    public static <E> FutureList<E> withCapacity(int capacity) {
        return new FutureList<E>(capacity);
    }

    public static <E> FutureList<E> of(E... values) {
        FutureList<E> result = withCapacity(values.length);
        for (E value : values) {
            result.add(value);
        }
        return result;
    }

    public static <E> FutureList<E> copyOf(Collection<? extends E> values) {
        return new FutureList<E>(values);
    }

    private FutureList() {
        super();
    }

    private FutureList(int capacity) {
        super(capacity);
    }

    private FutureList(Collection<? extends E> values) {
        super(values);
    }

    /**
     * On an empty list this throws IndexOutOfBoundsException.
     */
    public E removeLastItem() {
        return remove(size() - 1);
    }

    public void addFirst(E element) {
        add(0, element);
    }

    /**
     * Immutable set of the elements, keeping the first occurrence of each.
     */
    public EndpointList toEndpointList() {
        return EndpointList.copyOf(this);
    }
}
