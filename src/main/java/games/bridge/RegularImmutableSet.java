/*
 * A read-only set whose size, iteration and membership all come straight from the backing list.
 * Order is the list's order, and contains is answered by the list.
 */
package games.bridge;

import java.util.Comparator;
import java.util.Iterator;

/**
 * Set over a list whose elements are distinct and sorted by comparator.
 */
public final class RegularImmutableSet extends ImmutableSet {
    public final transient ImmutableList elements;
    public final transient Comparator comparator;

    /**
     * The elements are not checked for distinctness or order here; callers must pass a list that
     * already meets the class invariant.
     */
    public RegularImmutableSet(ImmutableList elements, Comparator comparator) {
        this.elements = elements;
        this.comparator = comparator;
    }

    @Override
    public final int size() {
        return elements.size();
    }

    @Override
    public final Iterator iterator() {
        return elements.iterator();
    }

    @Override
    public final boolean contains(Object o) {
        return elements.contains(o);
    }
}
