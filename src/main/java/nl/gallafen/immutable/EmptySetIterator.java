/*
 * Iterates the shared empty set: hasNext is always false, next always throws
 * NoSuchElementException, and remove goes to the set's rejectChange.
 */
package nl.gallafen.immutable;

import java.util.Iterator;
import java.util.NoSuchElementException;

class EmptySetIterator implements Iterator {

    final EmptySet set;
    
    EmptySetIterator(EmptySet set) {
        this.set = set;
    }
    
    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public Object next() {
        throw new NoSuchElementException("Empty immutable set");
    }

    @Override
    public void remove() {
        set.rejectChange();
    }
}
