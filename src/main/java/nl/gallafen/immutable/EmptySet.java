/*
 * Represents the empty set as a constant object. size and contains answer from constants, and
 * first, last and get throw NoSuchElementException. Iteration always hands out the one
 * EmptySetIterator built with the instance. asList maps it to the empty immutable list, and with
 * moves into a populated set.
 */
package nl.gallafen.immutable;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * One shared empty set. with() leaves it for a one-element set built through of. without() and
 * minus return the same instance.
 */
final class EmptySet extends EndpointList {
    
    private static final long serialVersionUID = -9186609704733090297L;
    
    static final EmptySet INSTANCE = new EmptySet();
    public static EmptySet getInstance() {
        return INSTANCE;
    }

    private final Iterator emptyIterator;
    
    private EmptySet() {
        emptyIterator = new EmptySetIterator(this);
    }
    
    // Size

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
    
    // Index access
    
    @Override
    public Object get(int index) {
        throw new NoSuchElementException("Empty collection");
    }

    @Override
    public boolean contains(Object element) {
        return false;
    }

    // Conversions
    
    @Override
    public Object[] toArray() {
        // Unlike EmptyList, each call allocates its own zero-length array.
        return new Object[0];
    }

    // Iteration
    
    @Override
    public Iterator iterator() {
        return emptyIterator;
    }
    
    // Modifying
    
    @Override
    public EndpointList without(Object element) {
        // With nothing to remove, the same shared instance comes back for every argument, null
        // included.
        return this;
    }
    
    @Override
    public EndpointList with(Object element) {
        return of(element);
    }
    
    @Override
    public List asList() {
        return ImmutableList.empty();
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
