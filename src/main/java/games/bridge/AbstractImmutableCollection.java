package games.bridge;

import java.util.AbstractCollection;

/**
 * Base of the immutable collections; the add and remove operations of AbstractCollection throw.
 */
public abstract class AbstractImmutableCollection extends AbstractCollection {

    /**
     * Copies the elements into dst from index 0 and returns how many were copied.
     */
    public int copyIntoArray(Object[] dst) {
        // dst needs room for size() elements. A shorter array throws
        // ArrayIndexOutOfBoundsException partway, after earlier slots were written.
        int i = 0;
        for (Object element : this) {
            dst[i++] = element;
        }
        return i;
    }

    /**
     * The array that holds the elements, or null when there is none to share.
     */
    public Object[] internalArray() {
        // Null means there is no array to share, so callers must not ask for the offset or length.
        return null;
    }

    public int internalOffset() {
        throw new UnsupportedOperationException();
    }

    public int internalLength() {
        throw new UnsupportedOperationException();
    }
}
