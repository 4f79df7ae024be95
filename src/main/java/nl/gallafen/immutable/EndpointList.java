package nl.gallafen.immutable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Base type of the immutable sets, kept in insertion order. Changes return a new set.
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

    public abstract Object first();

    public abstract Object last();

    public abstract Object get(int index);

    public abstract List asList();

    // Derived sets

    public abstract EndpointList without(Object element);

    public abstract EndpointList with(Object element);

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

    /**
     * The set's counterpart of ImmutableList.rejectModification.
     */
    protected final void rejectChange() {
        throw new UnsupportedOperationException("Immutable collection");
    }
}
