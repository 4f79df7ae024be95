package nl.gallafen.immutable;

import java.util.Collection;

/**
 * Changes never mutate; they return a collection. The shown add2 and remove2 return this when
 * nothing changes.
 */
public interface ImmutableCollection extends Collection {

    ImmutableCollection add2(Object element);
    ImmutableCollection remove2(Object element);
    ImmutableCollection filter(Predicate predicate);
    
}
