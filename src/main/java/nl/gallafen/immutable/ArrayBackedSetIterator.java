/*
 * Walks an ArrayBackedSet forward in array order, reading each position through get and turning a
 * read past the end into NoSuchElementException. remove always goes to the set's rejectChange
 * instead of removing anything.
 */
package nl.gallafen.immutable;

import java.util.Iterator;
import java.util.NoSuchElementException;

class ArrayBackedSetIterator implements Iterator {

    private int index;
    final ArrayBackedSet set;

    ArrayBackedSetIterator(ArrayBackedSet set) {
        this.set = set;
        index = 0;
    }
    
    @Override
    public boolean hasNext() {
        return index < set.size();
    }

    @Override
    public Object next() {
        try {
            return set.get(index++);
        } catch (IndexOutOfBoundsException x) {
            throw new NoSuchElementException();
        }
    }

    @Override
    public void remove() {
        set.rejectChange();
    }
}
