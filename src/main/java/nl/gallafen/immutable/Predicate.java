package nl.gallafen.immutable;

/**
 * Accepts or rejects an object.
 */
public interface Predicate {

    boolean test(Object object);

}
