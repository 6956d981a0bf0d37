/*
 * Iterator base whose remove always throws UnsupportedOperationException.
 */
package games.bridge;

import java.util.Iterator;

public abstract class ReadOnlyIterator implements Iterator {
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
