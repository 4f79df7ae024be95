package nl.gallafen.immutable;

import java.util.Collection;

/**
 * Changes never mutate; they return a collection, and plus and minus return this when nothing
 * changes.
 */
public interface ImmutableCollection extends Collection {

    ImmutableCollection plus(Object element);
    ImmutableCollection minus(Object element);
    ImmutableCollection filter(Predicate predicate);
    
}
