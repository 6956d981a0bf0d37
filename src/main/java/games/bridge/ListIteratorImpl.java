/*
 * Read-only ListIterator over an ImmutableList that moves a cursor between elements and fetches
 * each one by index through the list's get. The add, set and remove methods all throw
 * UnsupportedOperationException.
 */
package games.bridge;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class ListIteratorImpl extends ReadOnlyIterator implements ListIterator {
    /**
     * Size is captured at construction, and hasNext compares the cursor against it.
     */
    public final int size;
    public int index;

    public final ImmutableList list;

    public ListIteratorImpl(ImmutableList list, int start) {
        int n = list.size();
        // start is checked as a position against n before it becomes the cursor.
        GamesUtils.checkPositionIndex(start, n);
        this.size = n;
        this.index = start;
        this.list = list;
    }

    public final Object elementAt(int i) {
        return this.list.get(i);
    }

    @Override
    public final void add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.index > 0;
    }

    @Override
    public final Object next() {
        if (this.hasNext()) {
            return this.elementAt(index++);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int nextIndex() {
        return this.index;
    }

    @Override
    public final Object previous() {
        if (this.hasPrevious()) {
            // previous decrements before reading, so a next followed by a previous returns the
            // same element.
            return this.elementAt(--index);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int previousIndex() {
        // Returns -1 when the cursor is at the start.
        return index - 1;
    }

    @Override
    public final void set(Object element) {
        throw new UnsupportedOperationException();
    }
}
