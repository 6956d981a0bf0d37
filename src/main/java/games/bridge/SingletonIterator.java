package games.bridge;

import com.unity3d.player.g1_2;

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
            g1_2.n();
        }
        done = true;
        return element;
    }
}
