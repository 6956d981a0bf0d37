/*
 * An iterator over exactly one element: hasNext is true until next has returned the element once.
 */
package games.bridge;

import java.util.NoSuchElementException;

/**
 * Yields its one element once.
 */
public final class SingletonIterator extends ReadOnlyIterator {
    public final Object element;
    public boolean done;

    public SingletonIterator(Object element) {
        this.element = element;
    }

    @Override
    public final boolean hasNext() {
        return !done;
    }

    @Override
    public final Object next() {
        if (done) {
            throw new NoSuchElementException();
        }
        // Setting done before returning makes a second next call throw NoSuchElementException.
        done = true;
        return element;
    }
}
