package nl.gallafen.immutable;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

/**
 * Immutable list of exactly one element, which may be null.
 */
final class SingletonList extends ImmutableList {

    private static final long serialVersionUID = 156940691222021033L;

    private final Object value;

    SingletonList(Object value) {
        this.value = value;
    }

    // Size

    @Override
    public int size() {
        return 1;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public Object first() {
        return value;
    }

    @Override
    public Object last() {
        return value;
    }

    @Override
    public Object get(int index) {
        if (index != 0) {
            throw new IndexOutOfBoundsException("Index: " + index);
        }
        return value;
    }

    // Hash and equality

    @Override
    public int hashCode() {
        // List.hashCode for one element: 31 * 1 + hash, with null counting as 0.
        return 31 + (value == null? 0 : value.hashCode());
    }

    @Override
    protected boolean contentEquals(List that) {
        return that.size() == 1 && Objects.equals(value, that.iterator().next());
    }

    // Conversions

    @Override
    public Object[] toArray() {
        return new Object[] { value };
    }

    @Override
    public Object[] toArray(Object[] a) {
        // As in ArrayBackedList: the given array is reused only when its length is 1.
        Object result[] = a.length == 1? a : (Object[]) Array.newInstance(a.getClass().getComponentType(), 1);
        result[0] = value;
        return result;
    }

    // Iteration

    /**
     * The iterators run over a one-element ArrayBackedList, which rejects every change.
     */
    @Override
    public Iterator iterator() {
        return new ArrayBackedListIterator(new ArrayBackedList(toArray()));
    }

    @Override
    public ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public ListIterator listIterator(int index) {
        // 1, the size, is a valid start: the iterator then sits after the element.
        if (index < 0 || index > 1) {
            throw new IndexOutOfBoundsException("Index: " + index);
        }
        return new ArrayBackedListListIterator(new ArrayBackedList(toArray()), index);
    }

    // Index access

    @Override
    public boolean contains(Object o) {
        return Objects.equals(value, o);
    }

    @Override
    public boolean containsAll(Collection c) {
        for (Object item : c) {
            if (!contains(item)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int indexOfRange(Object item, int start, int end) {
        // The only index, 0, lies in the range when start <= 0 < end.
        return start <= 0 && end > 0 && contains(item)? 0 : -1;
    }

    @Override
    public int indexOf(Object o) {
        return contains(o)? 0 : -1;
    }

    @Override
    public int lastIndexOf(Object o) {
        return indexOf(o);
    }

}
