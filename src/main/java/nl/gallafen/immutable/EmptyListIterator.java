/*
 * Serves as the iterator over the shared empty list. It never has a next or previous element,
 * throws NoSuchElementException when asked for one, and reports the fixed positions 0 and -1 of a
 * cursor before the first element. Every change attempt goes to the owning list's
 * rejectModification. With no cursor state, one instance serves every caller.
 */
package nl.gallafen.immutable;

import java.util.ListIterator;
import java.util.NoSuchElementException;

class EmptyListIterator implements ListIterator {

    final EmptyList emptyList;
    
    EmptyListIterator(EmptyList emptyList) {
        this.emptyList = emptyList;
    }
    
    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public Object next() {
        throw new NoSuchElementException("Empty immutable list");
    }

    @Override
    public boolean hasPrevious() {
        return false;
    }

    @Override
    public Object previous() {
        throw new NoSuchElementException("Empty immutable list");
    }

    @Override
    public int nextIndex() {
        return 0;
    }

    @Override
    public int previousIndex() {
        return -1;
    }

    @Override
    public void remove() {
        emptyList.rejectModification();
    }

    @Override
    public void set(Object e) {
        emptyList.rejectModification();
    }

    @Override
    public void add(Object e) {
        emptyList.rejectModification();
    }
}
