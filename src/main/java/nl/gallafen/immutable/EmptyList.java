/*
 * Represents the empty immutable list as one shared instance, reached through INSTANCE or
 * getInstance; the private constructor prevents others. Size and search queries answer from
 * constants, element reads throw NoSuchElementException, and equality only asks whether the other
 * list is empty. One EmptyListIterator, built with the instance, serves as both iterator and list
 * iterator. It holds no position, so every caller can share it.
 */
package nl.gallafen.immutable;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

final class EmptyList extends ImmutableList {
    
    private static final long serialVersionUID = -3522375292382533911L;
    
    static final EmptyList INSTANCE = new EmptyList();
    public static EmptyList getInstance() {
        return INSTANCE;
    }
    
    private final ListIterator emptyIterator;
    
    private EmptyList() {
        emptyIterator = new EmptyListIterator(this);
    }

    // Size
    
    @Override
    public boolean isEmpty() {
        return true;
    }
    
    @Override
    public int size() {
        return 0;
    }

    @Override
    public Object first() {
        throw new NoSuchElementException("Empty collection");
    }
    
    @Override
    public Object last() {
        throw new NoSuchElementException("Empty collection");
    }

    @Override
    public Object get(int index) {
        // Any index, 0 included, throws here without a bounds check, because no position exists.
        throw new NoSuchElementException("Empty collection");
    }
    
    // Index access
    
    @Override
    public boolean contains(Object o) {
        return false;
    }
    
    @Override
    public boolean containsAll(Collection c) {
        // Only an empty collection is contained in an empty list, so containsAll([]) is true and
        // any non-empty argument gives false.
        return c.isEmpty();
    }
    
    @Override
    public int indexOfRange(Object item, int start, int end) {
        return -1;
    }
    
    @Override
    public int indexOf(Object o) {
        return -1;
    }
    
    @Override
    public int lastIndexOf(Object o) {
        return -1;
    }

    // Hash and equality

    @Override
    public int hashCode() {
        // Hash code of an empty list
      return 1;
    }
    
    @Override
    protected boolean contentEquals(List list) {
      return list.isEmpty();
    }
    
    // Other

    @Override
    public String toString() {
        return "[]";
    }
    
    // Conversions
    
    @Override
    public Object[] toArray() {
        // Returns the shared EmptyArrays.OBJECTS instead of allocating; a zero-length array has no
        // slots to change.
        return EmptyArrays.OBJECTS;
    }

    @Override
    public Object[] toArray(Object[] a) {
        // As Collection.toArray asks, the given array comes back, its first element set to null.
        if (a.length > 0) {
            a[0] = null;
        }
        return a;
    }
    
    // Iteration
    
    @Override
    public Iterator iterator() {
        return emptyIterator;
    }

    @Override
    public ListIterator listIterator() {
        return emptyIterator;
    }

    @Override
    public ListIterator listIterator(int index) {
        // 0 is the only valid start, since it is both the start and the end of an empty list.
        if (index != 0) {
            throw new IndexOutOfBoundsException("Index: " + index);
        }        
        return emptyIterator;
    }
    
}
