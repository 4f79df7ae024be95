/*
 * Keeps a set as an array in insertion order, where each change builds a new array and a new
 * instance instead of writing in place. with appends an element only when ArrayUtils finds no
 * equal one, and without copies around the position found. Either returns this when nothing
 * changes. plus and minus forward to these, and asList wraps the same array in an ArrayBackedList.
 */
package nl.gallafen.immutable;

import java.util.Iterator;
import java.util.List;

final class ArrayBackedSet extends EndpointList {

    private static final long serialVersionUID = 4367952042758851097L;
    
    private final Object[] elements;
    
    ArrayBackedSet(Object[] elements) {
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
    public Object first() {
        return get(0);
    }
    
    @Override
    public Object last() {
        return get(size() - 1);
    }
    
    // Index access
    
    @Override
    public Object get(int index) {
        return elements[index];
    }

    @Override
    public boolean contains(Object element) {
        return indexOf(element) >= 0;
    }

    public int indexOf(Object element) {
        return ArrayUtils.indexOf(elements, 0, elements.length, element);
    }

    // Conversions
    
    @Override
    public Object[] toArray() {
        return elements.clone();
    }

    // Iteration
    
    @Override
    public Iterator iterator() {
        return new ArrayBackedSetIterator(this);
    }
    
    // Modifying
    
    @Override
    public final EndpointList without(Object element) {
        final int size = size();
        if (size == 0) {
            // An empty set has nothing to remove, so it short-circuits to empty() before any
            // search.
            return empty();
        }
        
        final int index = ArrayUtils.indexOf(elements, 0, size, element);
        if (index < 0) {
            return this;
        }
        
        if (size == 1) {
            // Removing the sole element gives empty() rather than a zero-length array-backed set.
            return empty();
        }
        
        // For [a, b, c] without b, index is 1: the first loop copies a, and the second shifts c
        // down into slot 1, giving [a, c].
        Object[] newElements = new Object[size - 1];
        for (int i = 0; i < index; i++) {
            newElements[i] = get(i);
        }
        for (int i = index + 1; i < size; i++) {
            newElements[i - 1] = get(i);
        }
        
        return new ArrayBackedSet(newElements);
    }
    
    @Override
    public EndpointList with(Object element) {
        final int size = size();
        
        final int index = ArrayUtils.indexOf(elements, 0, size, element);
        // An equal element already present returns this, which keeps the array free of duplicates.
        // Otherwise the new element goes last, so iteration order follows insertion order.
        if (index >= 0) {
            return this;
        }
        
        Object[] newElements = new Object[size + 1];
        for (int i = 0; i < size; i++) {
            newElements[i] = get(i);
        }
        newElements[size] = element;
        
        return new ArrayBackedSet(newElements);
    }
    
    @Override
    public List asList() {
        // The list reads the same array without a copy; neither class writes to it after
        // construction.
        return new ArrayBackedList(elements);
    }
    
    @Override
    public ImmutableCollection plus(Object element) {
        return with(element);
    }

    @Override
    public ImmutableCollection minus(Object element) {
        return without(element);
    }

}
