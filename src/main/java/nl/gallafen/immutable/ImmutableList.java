/*
 * Base class for read-only lists over Object values whose declared mutators all throw
 * UnsupportedOperationException. The static factories choose an implementation by element count:
 * zero gives the shared EmptyList, one a SingletonList, and more an ArrayBackedList. Derived-list
 * operations such as prepend, insert, slice or without read this list through get(i), fill a new
 * array sized exactly for the result and wrap it, so the receiver is never changed; several of
 * them return this itself when nothing would change. Concrete subclasses supply size, get, first,
 * last, hashCode, indexOfRange and contentEquals, and equals relies on contentEquals.
 */
package nl.gallafen.immutable;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.RandomAccess;

public abstract class ImmutableList implements ImmutableCollection, Serializable, List, RandomAccess {

    private static final long serialVersionUID = 2903000342804588786L;

    // Factories

    public final static ImmutableList empty() {
        return EmptyList.getInstance();
    }

    public final static ImmutableList emptyOfType(Class cls) {
        return EmptyList.getInstance();
    }

    public final static ImmutableList of(Object value) {
        return new SingletonList(value);
    }

    public final static ImmutableList of(Object... values) {
        // A null varargs array is treated like an empty one.
        final int count = values != null ? values.length : 0;
        if (count == 0) {
            return empty();
        }
        if (count == 1) {
            return of(values[0]);
        }
        return new ArrayBackedList(values);
    }

    public final static ImmutableList copyOfRange(Object[] values, int offset, int count) {
        // Callers must keep offset + count within values, since array indexing fails otherwise.
        // Only a range covering the whole array is passed on as is; other ranges are copied, so
        // values of length 5 with offset 1 and count 3 copies elements 1 to 3 into a new array.
        if (count == 0) {
            return empty();
        }
        if (count == 1) {
            return of(values[offset]);
        }
        if (offset == 0 && values.length == count) {
            return new ArrayBackedList(values);
        }
        Object[] copy = new Object[count];
        for (int i = 0; i < count; i++) {
            copy[i] = values[offset + i];
        }
        return new ArrayBackedList(copy);
    }

    public final static ImmutableList fromIndexed(IndexedObjects values, int count) {
        // Reads exactly count entries, indices 0 to count - 1, through get and copies them into a
        // new array.
        if (count == 0) {
            return empty();
        }
        if (count == 1) {
            return of(values.get(0));
        }
        Object[] copy = new Object[count];
        for (int i = 0; i < count; i++) {
            copy[i] = values.get(i);
        }
        return new ArrayBackedList(copy);
    }

    public final static ImmutableList fromIndexed(IndexedValues values, int count) {
        if (count == 0) {
            return empty();
        }
        if (count == 1) {
            return of(values.get(0));
        }
        Object[] copy = new Object[count];
        for (int i = 0; i < count; i++) {
            copy[i] = values.get(i);
        }
        return new ArrayBackedList(copy);
    }

    public final static ImmutableList copyOf(Collection values) {
        // A null collection and an empty one both give the shared empty list; an ImmutableList is
        // returned as is, since it cannot change.
        if (values == null || values.isEmpty()) {
            return empty();
        }
        if (values instanceof ImmutableList) {
            return (ImmutableList) values;
        }
        if (values.size() == 1) {
            // A single element is read with get(0) for lists and through the iterator otherwise.
            return of(values instanceof List ? ((List) values).get(0) : values.iterator().next());
        }
        return new ArrayBackedList(values.toArray());
    }

    /**
     * Java picks this overload when the argument's static type is List, and the one above for
     * other collections; both treat sizes 0 and 1 and ImmutableList arguments the same way.
     */
    public final static ImmutableList copyOf(List values) {
        final int count = values != null ? values.size() : 0;
        if (count == 0) {
            return empty();
        }
        if (values instanceof ImmutableList) {
            return (ImmutableList) values;
        }
        if (count == 1) {
            return of(values.get(0));
        }
        return new ArrayBackedList(values.toArray());
    }

    /**
     * Unlike the List overload there is no ImmutableList check; sizes 0 and 1 map to the empty and
     * singleton lists, and larger ones are wrapped from toArray.
     */
    public final static ImmutableList copyOf(FutureList values) {
        final int count = values != null ? values.size() : 0;
        if (count == 0) {
            return empty();
        }
        if (count == 1) {
            return of(values.get(0));
        }
        return new ArrayBackedList(values.toArray());
    }

    // Access

    public abstract Object first();

    public abstract Object last();

    /**
     * Subclasses must keep hashCode consistent with equals, which accepts any List with equal
     * content, so it has to follow the List hash formula.
     */
    @Override
    public abstract int hashCode();

    @Override
    public final boolean equals(Object that) {
        // Identity comes first, then any List, mutable ones included, is compared through the
        // subclass's contentEquals; anything that is not a List is never equal.
        if (that == this) {
            return true;
        }
        if (that instanceof List) {
            return contentEquals((List) that);
        }
        return false;
    }

    protected abstract boolean contentEquals(List that);

    /**
     * Compares elements pairwise by index, but only against another ImmutableList.
     */
    public final boolean sameElements(ImmutableList that) {
        // Objects.equals lets null elements match each other; sizes are compared first, so lists
        // of different length fail before any element is read.
        if (this == that) {
            return true;
        }
        final int count = size();
        if (count != that.size()) {
            return false;
        }
        for (int i = 0; i < count; i++) {
            if (!Objects.equals(get(i), that.get(i))) {
                return false;
            }
        }
        return true;
    }

    public final boolean equalsReversed(ImmutableList that) {
        final int count = size();
        if (count != that.size()) {
            return false;
        }
        // Index end - i here is compared with index i there: [1,2,3] against [3,2,1] checks 3 with
        // 3, 2 with 2 and 1 with 1 and returns true.
        final int end = count - 1;
        for (int i = 0; i < count; i++) {
            if (!Objects.equals(get(end - i), that.get(i))) {
                return false;
            }
        }
        return true;
    }

    public final boolean startsWith(ImmutableList that) {
        // An empty prefix matches any list, and a prefix longer than this list never does.
        final int count = that.size();
        if (count == 0) {
            return true;
        }
        if (count > size()) {
            return false;
        }
        for (int i = 0; i < count; i++) {
            if (!Objects.equals(get(i), that.get(i))) {
                return false;
            }
        }
        return true;
    }

    public final boolean endsWith(ImmutableList that) {
        final int count = that.size();
        if (count == 0) {
            return true;
        }
        final int size = size();
        if (count > size) {
            return false;
        }
        // The suffix is aligned to the end: size 5 and suffix length 2 compare indices 3 and 4
        // with indices 0 and 1 of that.
        final int start = size - count;
        for (int i = 0; i < count; i++) {
            if (!Objects.equals(get(start + i), that.get(i))) {
                return false;
            }
        }
        return true;
    }

    public abstract int indexOfRange(Object item, int start, int end);

    public FutureList toBuilder() {
        final int count = size();
        // The builder is presized to the element count and filled in index order.
        FutureList result = FutureList.withCapacity(count);
        for (int i = 0; i < count; i++) {
            result.add(get(i));
        }
        return result;
    }

    // Various

    public final ImmutableList slice(int start, int end) {
        // Callers must pass 0 <= start <= end <= size; slice(2, 3) gives a singleton of get(2) and
        // slice(2, 2) the empty list.
        final int count = end - start;
        if (count == 0) {
            return empty();
        }
        if (count == 1) {
            return of(get(start));
        }

        Object[] values = new Object[count];
        for (int i = 0; i < count; i++) {
            values[i] = get(start + i);
        }
        return new ArrayBackedList(values);
    }

    public final ImmutableList prepend(Object value) {
        final int count = size();
        if (count == 0) {
            return of(value);
        }
        Object[] values = new Object[count + 1];
        // The new value takes slot 0 and old element i moves to slot i + 1.
        values[0] = value;
        for (int i = 0; i < count; i++) {
            values[1 + i] = get(i);
        }
        return new ArrayBackedList(values);
    }

    public final ImmutableList append(Object value) {
        return appendItem(value);
    }

    public final ImmutableList appendItem(Object value) {
        final int count = size();
        if (count == 0) {
            return of(value);
        }
        Object[] values = new Object[count + 1];
        for (int i = 0; i < count; i++) {
            values[i] = get(i);
        }
        values[count] = value;
        return new ArrayBackedList(values);
    }

    public final ImmutableList insert(int index, Object value) {
        final int count = size();
        // index may equal size, which appends; the check runs before the empty case, so insert(0,
        // x) on an empty list gives a singleton while insert(1, x) throws. For [a, b], insert(1,
        // x) gives [a, x, b].
        if (index < 0 || index > count) {
            throw new IndexOutOfBoundsException();
        }
        if (count == 0) {
            return of(value);
        }
        Object[] values = new Object[count + 1];
        for (int i = 0; i < index; i++) {
            values[i] = get(i);
        }
        values[index] = value;
        for (int i = index; i < count; i++) {
            values[1 + i] = get(i);
        }
        return new ArrayBackedList(values);
    }

    public final ImmutableList concat(Collection that) {
        if (that.size() == 0) {
            return this;
        }
        final int count = size();
        if (count == 0) {
            // This list is empty, so the result is a copy of that, or that itself if it is already
            // an ImmutableList.
            return copyOf(that);
        }

        // Elements of that follow this list's elements, in that's iteration order.
        Object[] values = new Object[size() + that.size()];
        for (int i = 0; i < count; i++) {
            values[i] = get(i);
        }

        int j = count;
        for (Object value : that) {
            values[j++] = value;
        }

        return new ArrayBackedList(values);
    }

    public final ImmutableList reverse() {
        final int count = size();
        // A list of fewer than two elements is its own reverse, so this is returned.
        if (count < 2) {
            return this;
        }
        Object[] values = new Object[count];
        for (int i = 0; i < count; i++) {
            // Element i goes to slot count - 1 - i; with three elements, element 0 goes to slot 2
            // and element 2 to slot 0.
            values[count - 1 - i] = get(i);
        }
        return new ArrayBackedList(values);
    }

    public final ImmutableList sorted() {
        if (size() < 2) {
            return this;
        }
        // Natural ordering needs mutually Comparable elements, or Arrays.sort throws
        // ClassCastException; equal elements keep their order because the object sort is stable.
        Object[] values = toArray();
        Arrays.sort(values);
        return new ArrayBackedList(values);
    }

    public final ImmutableList sortedWith(Comparator cmp) {
        if (size() < 2) {
            return this;
        }
        Object[] values = toArray();
        // A null comparator makes Arrays.sort fall back to natural ordering.
        Arrays.sort(values, cmp);
        return new ArrayBackedList(values);
    }

    public final ImmutableList sortedNatural() {
        if (size() < 2) {
            return this;
        }
        Object[] values = toArray();
        Arrays.sort(values);
        return new ArrayBackedList(values);
    }

    public final ImmutableList sortedBy(Comparator cmp) {
        if (size() < 2) {
            return this;
        }
        Object[] values = toArray();
        Arrays.sort(values, cmp);
        return new ArrayBackedList(values);
    }

    public final ImmutableList replaceAt(int index, Object value) {
        final int count = size();
        if (index < 0 || index >= count) {
            throw new IndexOutOfBoundsException();
        }
        // After the range check a one-element list can only have index 0, so the result is just
        // the new value.
        if (count == 1) {
            return of(value);
        }
        Object[] values = new Object[count];
        for (int i = 0; i < index; i++) {
            values[i] = get(i);
        }
        values[index] = value;
        for (int i = index + 1; i < count; i++) {
            values[i] = get(i);
        }
        return new ArrayBackedList(values);
    }

    public final ImmutableList tail() {
        return removeAt(0);
    }

    public final ImmutableList initial() {
        // On an empty list size() - 1 is -1, which removeAt answers with this, so initial and tail
        // both return an empty list unchanged.
        return removeAt(size() - 1);
    }

    /**
     * Removes every occurrence. null is matched by identity, anything else by element.equals. The
     * first pass counts matches so the result is sized exactly.
     */
    public final ImmutableList without(Object element) {
        final int count = size();
        if (count == 0) {
            return this;
        }
        int omissions = 0;
        if (element == null) {
            for (int i = 0; i < count; i++) {
                if (get(i) == null) {
                    omissions++;
                }
            }
        } else {
            for (int i = 0; i < count; i++) {
                if (element.equals(get(i))) {
                    omissions++;
                }
            }
        }

        // With no match this list itself is returned and no array is built.
        if (omissions == 0) {
            return this;
        }

        final int resultCount = count - omissions;
        if (resultCount == 0) {
            return empty();
        }

        // Exactly one element survives, so the first non-matching element is returned as a
        // singleton: [a, b, a] without a gives the singleton b.
        if (resultCount == 1) {
            if (element == null) {
                for (int i = 0; i < count; i++) {
                    Object value = get(i);
                    if (value != null) {
                        return of(value);
                    }
                }
            } else {
                for (int i = 0; i < count; i++) {
                    Object value = get(i);
                    if (!element.equals(value)) {
                        return of(value);
                    }
                }
            }
        }

        Object[] adaptedValues = new Object[resultCount];
        int index = 0;
        if (element == null) {
            for (int i = 0; i < count; i++) {
                Object value = get(i);
                if (value != null) {
                    adaptedValues[index++] = value;
                }
            }
        } else {
            for (int i = 0; i < count; i++) {
                Object value = get(i);
                if (element.equals(value) == false) {
                    adaptedValues[index++] = value;
                }
            }
        }

        return new ArrayBackedList(adaptedValues);
    }

    public final ImmutableList removeAt(int index) {
        final int count = size();
        // A negative index or an empty list returns this unchanged instead of throwing.
        if (index < 0 || count == 0) {
            return this;
        }
        // With one element the result is empty for any non-negative index.
        if (count == 1) {
            return empty();
        }
        if (count == 2) {
            // With two elements 1 - index picks the survivor: removeAt(0) keeps element 1 and
            // removeAt(1) keeps element 0.
            return of(get(1 - index));
        }
        Object[] values = new Object[count - 1];
        for (int i = 0; i < index; i++) {
            values[i] = get(i);
        }
        for (int i = index + 1; i < count; i++) {
            values[i - 1] = get(i);
        }
        return new ArrayBackedList(values);
    }

    public final ImmutableList filterMatching(Predicate predicate) {
        if (predicate == null || isEmpty()) {
            return this;
        }
        // The predicate runs on each element in a counting pass and again in a collecting pass, so
        // it must give the same answer both times.
        int selectedCount = 0;
        for (Object item : this) {
            if (predicate.test(item)) {
                selectedCount++;
            }
        }

        if (selectedCount == 0) {
            return empty();
        }

        // When every element passes, this list is returned rather than a copy.
        if (selectedCount == size()) {
            return this;
        }

        if (selectedCount == 1) {
            Object value = null;
            for (Object item : this) {
                if (predicate.test(item)) {
                    value = item;
                    break;
                }
            }
            return of(value);
        }

        Object[] matches = new Object[selectedCount];
        int index = 0;
        for (Object item : this) {
            if (predicate.test(item)) {
                matches[index++] = item;
            }
        }
        return new ArrayBackedList(matches);
    }

    @Override
    public ImmutableCollection filter(Predicate predicate) {
        return filterMatching(predicate);
    }

    public ImmutableCollection plus(Object element) {
        return append(element);
    }

    public ImmutableCollection minus(Object element) {
        return without(element);
    }

    /**
     * The result is a new ImmutableList built by slice, not a view backed by this list.
     */
    @Override
    public List subList(int fromIndex, int toIndex) {
        return slice(fromIndex, toIndex);
    }

    // Mutators. Every mutator throws UnsupportedOperationException through rejectModification. The
    // return statements after it are never reached and only satisfy the compiler.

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
