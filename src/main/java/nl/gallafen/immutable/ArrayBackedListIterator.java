/*
 * Walks an ArrayBackedList forward from position 0, reading each position through get. A read past
 * the end turns into NoSuchElementException, and remove always goes to the list's
 * rejectModification.
 */
package nl.gallafen.immutable;

import java.util.Iterator;
import java.util.NoSuchElementException;

class ArrayBackedListIterator implements Iterator {

    private int index;
    final ArrayBackedList list;

    ArrayBackedListIterator(ArrayBackedList list) {
        this.list = list;
        index = 0;
    }
    
    @Override
    public boolean hasNext() {
        return index < list.size();
    }

    @Override
    public Object next() {
        try {
            return list.get(index++);
        } catch (IndexOutOfBoundsException x) {
            throw new NoSuchElementException();
        }
    }

    @Override
    public void remove() {
        list.rejectModification();
    }
}
