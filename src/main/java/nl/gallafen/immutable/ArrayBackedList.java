/*
 * Implements an immutable list over an object array that the constructor stores as is, without
 * copying. Size, reads and searches answer straight from that array. Equality, hash and text form
 * walk positions through get, while searches pass the whole array, or a start-to-end range, to
 * ArrayUtils. The two iterator classes read back through get and send any change attempt to
 * rejectModification. toArray hands out a clone, so callers never receive the backing array
 * itself.
 */
package nl.gallafen.immutable;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

final class ArrayBackedList extends ImmutableList {
    
    private static final long serialVersionUID = 4367952042758851097L;
    
    private final Object[] elements;
    
    ArrayBackedList(Object[] elements) {
        this.elements = elements;
    }
    
    // Size

    @Override
    public int size() {
        return elements.length;
    }

    @Override
    public boolean isEmpty() {
        return size() == 0;
    }

    @Override
    public final Object first() {
        // On an empty list, get(0) fails with the array's ArrayIndexOutOfBoundsException, and
        // last() likewise reaches index -1.
        return get(0);
    }
    
    @Override
    public final Object last() {
        return get(size() - 1);
    }
    
    @Override
    public Object get(int index) {
        return elements[index];
    }

    // Hash and equality

    @Override
    public int hashCode() {
        int hashCode = 1;
        final int size = size();
        for (int i = 0; i < size; i++) {
            Object element = get(i);
            // Follows the List.hashCode formula, so equal lists of other kinds hash alike. For
            // example, [a, null] gives 1, then 31 + h(a), then 31 * (31 + h(a)) + 0.
            hashCode = 31 * hashCode + (element == null? 0 : element.hashCode());
        }
        return hashCode;
    }

    @Override
    protected boolean contentEquals(List that) {
        final int size = size();
        // Comparing sizes first guarantees that the loop below never calls next past the end of
        // the other list's iterator.
        if (size != that.size()) {
            return false;
        }
        final Iterator thatIter = that.iterator();
        for (int i = 0; i < size; i++) {
            if (!Objects.equals(get(i), thatIter.next())) {
                return false;
            }
        }
        return true;
    }

    // Other
    
    @Override
    public String toString() {
        final int size = size();
        // The capacity is a guess of 4 plus 8 characters per element; the builder grows if the
        // text is longer.
        StringBuilder sb = new StringBuilder(4 + size * 8);
        sb.append('[');
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            // append(Object) goes through String.valueOf, so a null element prints as "null".
            sb.append(get(i));
        }
        sb.append(']');
        return sb.toString();
    }

    // Conversions
    
    @Override
    public Object[] toArray() {
        return elements.clone();
    }

    @Override
    public Object[] toArray(Object[] a) {
        final int size = elements.length;
        // An array of exactly the list's size is filled in place. Any other length gets a new
        // array of the same component type: a String[0] for three elements yields a new String[3].
        // An element that does not fit that type raises ArrayStoreException.
        Object result[] = a.length == size? a : (Object[]) Array.newInstance(a.getClass().getComponentType(), size);
        for (int i = 0; i < size; i++) {
            result[i] = elements[i];
        }
        return result;
    }

    // Iteration
    
    @Override
    public Iterator iterator() {
        return new ArrayBackedListIterator(this);
    }

    @Override
    public ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public ListIterator listIterator(int index) {
        // index may equal size, which places the cursor after the last element so that only
        // previous() has anything to return.
        if (index < 0 || index > size()) {
            throw new IndexOutOfBoundsException("Index: " + index);
        }
        return new ArrayBackedListListIterator(this, index);
    }

    // Index access
    
    @Override
    public boolean contains(Object o) {
        return indexOf(o) >= 0;
    }

    @Override
    public boolean containsAll(Collection c) {
        for (Object item : c) {
            if (indexOf(item) < 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int indexOfRange(Object item, int start, int end) {
        int itemIndex = ArrayUtils.indexOf(elements, start, end, item);
        // The helper's result is taken as an offset from start and turned back into a list
        // position. For example, a hit 2 slots into a range starting at 5 gives 7.
        return itemIndex < 0? -1 : (start + itemIndex);
    }

    @Override
    public int indexOf(Object o) {
        return ArrayUtils.indexOf(elements, 0, elements.length, o);
    }

    @Override
    public int lastIndexOf(Object o) {
        return ArrayUtils.lastIndexOf(elements, 0, elements.length, o);
    }    
    
}
