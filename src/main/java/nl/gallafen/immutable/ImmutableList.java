package nl.gallafen.immutable;

import java.util.Collection;

/**
 * Every mutator throws UnsupportedOperationException through rejectModification. The return
 * statements after it are never reached and only satisfy the compiler.
 */
public abstract class ImmutableList implements ImmutableCollection
{
    public final void clear()
    {
        rejectModification();
    }

    public final Object set(final int index, final Object value)
    {
        rejectModification();
        return null;
    }

    public final boolean add(final Object e)
    {
        rejectModification();
        return false;
    }

    public final void add(final int index, final Object value)
    {
        rejectModification();
    }

    public final boolean addAll(final Collection c)
    {
        rejectModification();
        return false;
    }

    public final boolean addAll(final int i, final Collection c)
    {
        rejectModification();
        return false;
    }

    /**
     * Unlike the other mutators this one is not final, so a subclass may override it.
     */
    public boolean remove(final Object object)
    {
        rejectModification();
        return false;
    }

    public final Object remove(final int index)
    {
        rejectModification();
        return null;
    }

    public final boolean removeAll(final Collection c)
    {
        rejectModification();
        return false;
    }

    public final boolean retainAll(final Collection c)
    {
        rejectModification();
        return false;
    }

    protected final void rejectModification()
    {
        throw new UnsupportedOperationException("Immutable collection");
    }
}
