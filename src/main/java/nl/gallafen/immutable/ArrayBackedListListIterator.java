/*
 * Moves a cursor both ways over an ArrayBackedList, starting at an index that listIterator has
 * already checked. The cursor sits between elements: next reads at the cursor and then moves past
 * it, while previous steps back first and then reads. That is why nextIndex is the cursor and
 * previousIndex is one less. remove, add and set all go to rejectModification.
 */
package nl.gallafen.immutable;

import java.util.ListIterator;
import java.util.NoSuchElementException;

class ArrayBackedListListIterator implements ListIterator {

    final int startIndex;
    final ArrayBackedList list;
    private int cursor;

    ArrayBackedListListIterator(ArrayBackedList list, int startIndex) {
        this.list = list;
        this.startIndex = startIndex;
        this.cursor = startIndex;
    }

    @Override
    public int previousIndex() {
        return cursor - 1;
    }

    @Override
    public boolean hasPrevious() {
        return cursor > 0;
    }

    @Override
    public Object previous() {
        try {
            // From cursor 2, previous() reads index 1 and leaves the cursor at 1. At cursor 0 the
            // read hits index -1 and surfaces as NoSuchElementException.
            return list.get(--cursor);
        } catch (IndexOutOfBoundsException x) {
            throw new NoSuchElementException();
        }
    }
    
    @Override
    public int nextIndex() {
        return cursor;
    }

    @Override
    public boolean hasNext() {
        return cursor < list.size();
    }

    @Override
    public Object next() {
        try {
            return list.get(cursor++);
        } catch (IndexOutOfBoundsException x) {
            throw new NoSuchElementException();
        }
    }

    @Override
    public void remove() {
        list.rejectModification();
    }

    @Override
    public void add(Object e) {
        list.rejectModification();
    }

    @Override
    public void set(Object e) {
        list.rejectModification();
    }
    
}
