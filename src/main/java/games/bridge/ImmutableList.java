/*
 * Read-only, random-access List base whose subclasses supply size and get. Every other read method
 * here is built on those two. The index-based mutators overridden here all throw
 * UnsupportedOperationException. Empty results share ArrayImmutableList.EMPTY and EMPTY_ITERATOR
 * instead of allocating. subList and reverse return views that wrap this list rather than copies.
 */
package games.bridge;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * An immutable List implementation.
 */
public abstract class ImmutableList extends AbstractImmutableCollection implements List, RandomAccess {

    /**
     * Shared iterator for every empty list; it wraps its own zero-length ArrayImmutableList, so it
     * never yields an element.
     */
    public static final ListIteratorImpl EMPTY_ITERATOR =
            new ListIteratorImpl(new ArrayImmutableList(0, new Object[0]), 0);

    /**
     * create(0, arr) returns the shared EMPTY whatever arr holds; any other len builds an
     * ArrayImmutableList from len and elements.
     */
    public static ArrayImmutableList create(int len, Object[] elements) {
        return len == 0 ? ArrayImmutableList.EMPTY : new ArrayImmutableList(len, elements);
    }

    @Override
    public final void add(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(int index, Collection c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean contains(Object o) {
        // Null is never reported as contained, because indexOf returns -1 for null.
        return indexOf(o) >= 0;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (object instanceof List) {
            List that = (List) object;
            int size = size();
            if (size == that.size()) {
                // Sizes already match here; RandomAccess lists are compared by index, others are
                // walked with iterators, with a final hasNext check guarding the walk.
                if (that instanceof RandomAccess) {
                    for (int i = 0; i < size; ++i) {
                        Object a = get(i);
                        Object b = that.get(i);
                        // Elements match when they are identical, or when a is non-null and
                        // a.equals(b); two nulls match through the identity test.
                        if (a != b && (a == null || !a.equals(b))) {
                            return false;
                        }
                    }
                    return true;
                } else {
                    ListIteratorImpl thisIter = listIterator(0);
                    Iterator thatIter = that.iterator();
                    while (thisIter.hasNext()) {
                        if (!thatIter.hasNext()) {
                            return false;
                        } else {
                            Object a = thisIter.next();
                            Object b = thatIter.next();
                            if (a != b && (a == null || !a.equals(b))) {
                                return false;
                            }
                        }
                    }
                    return !thatIter.hasNext();
                }
            }
        }
        return false;
    }

    @Override
    public int copyIntoArray(Object[] dst) {
        int size = size();
        for (int i = 0; i < size; ++i) {
            dst[i] = get(i);
        }
        return size;
    }

    public ImmutableList reverse() {
        // Lists of zero or one element are their own reverse, so no ReversedList wrapper is made.
        return (size() <= 1) ? this : new ReversedList(this);
    }

    @Override
    public final int hashCode() {
        // Uses the List.hashCode formula; example: elements "a" and "b" give (1*31 + 97)*31 + 98 =
        // 4066.
        int hash = 1;
        for (int i = 0, size = size(); i < size; ++i) {
            hash = hash * 31 + get(i).hashCode();
        }
        return hash;
    }

    @Override
    public ImmutableList subList(int fromIndex, int toIndex) {
        // Bounds are checked first. A full-range request returns this, an empty range returns the
        // shared EMPTY, and otherwise a view is made; for example, size 5 and subList(1, 3) gives
        // SubList(this, 1, 2).
        GamesUtils.checkPositionIndexes(fromIndex, toIndex, size());
        int numberOfElements = toIndex - fromIndex;
        if (numberOfElements == size()) {
            return this;
        }
        return (numberOfElements == 0)
                ? ArrayImmutableList.EMPTY
                : new SubList(this, fromIndex, numberOfElements);
    }

    @Override
    public int indexOf(Object o) {
        if (o == null) {
            return -1;
        }
        for (int i = 0, size = size(); i < size; ++i) {
            if (o.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final ListIteratorImpl listIterator(int index) {
        GamesUtils.checkPositionIndex(index, size());
        // The index is validated before the empty shortcut; an empty list then gets the shared
        // EMPTY_ITERATOR.
        return isEmpty() ? EMPTY_ITERATOR : new ListIteratorImpl(this, index);
    }

    @Override
    public int lastIndexOf(Object o) {
        if (o == null) {
            return -1;
        }
        // Scans backwards, so the highest matching index is returned.
        for (int i = size() - 1; i >= 0; --i) {
            if (o.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final Object remove(int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object set(int index, Object element) {
        throw new UnsupportedOperationException();
    }
}
