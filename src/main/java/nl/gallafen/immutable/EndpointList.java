package nl.gallafen.immutable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Base type of the immutable sets, kept in insertion order. Changes return a new set; every
 * Collection mutator throws UnsupportedOperationException through rejectChange.
 */
public abstract class EndpointList extends java.util.AbstractSet implements ImmutableCollection, Serializable {

    private static final long serialVersionUID = -7027166996916655898L;

    // Factories

    public static EndpointList empty() {
        return EmptySet.INSTANCE;
    }

    public static EndpointList of(Object element) {
        return new ArrayBackedSet(new Object[] { element });
    }

    /**
     * Keeps the first occurrence of each element, in iteration order.
     */
    public static EndpointList copyOf(Collection values) {
        if (values.isEmpty()) {
            return empty();
        }
        return new ArrayBackedSet(new LinkedHashSet(values).toArray());
    }

    // Access

    @Override
    public abstract int size();

    @Override
    public boolean isEmpty() {
        return size() == 0;
    }

    public abstract Object first();

    public abstract Object last();

    public abstract Object get(int index);

    @Override
    public abstract boolean contains(Object element);

    @Override
    public abstract Object[] toArray();

    @Override
    public abstract Iterator iterator();

    public abstract List asList();

    // Derived sets

    public abstract EndpointList without(Object element);

    public abstract EndpointList with(Object element);

    public abstract ImmutableCollection add2(Object element);

    public abstract ImmutableCollection remove2(Object element);

    /**
     * Returns a new set of the elements the predicate accepts, in the same order.
     */
    public ImmutableCollection filter(Predicate predicate) {
        final ArrayList matches = new ArrayList();
        for (Object element : this) {
            if (predicate.test(element)) {
                matches.add(element);
            }
        }
        if (matches.isEmpty()) {
            return empty();
        }
        return new ArrayBackedSet(matches.toArray());
    }

    // Mutators, all rejected

    @Override
    public final boolean add(Object element) {
        rejectChange();
        return false;
    }

    @Override
    public final boolean remove(Object element) {
        rejectChange();
        return false;
    }

    @Override
    public final boolean addAll(Collection c) {
        rejectChange();
        return false;
    }

    @Override
    public final boolean removeAll(Collection c) {
        rejectChange();
        return false;
    }

    @Override
    public final boolean retainAll(Collection c) {
        rejectChange();
        return false;
    }

    @Override
    public final void clear() {
        rejectChange();
    }

    /**
     * The set's counterpart of ImmutableList.rejectModification.
     */
    protected final void rejectChange() {
        throw new UnsupportedOperationException("Immutable collection");
    }
}
