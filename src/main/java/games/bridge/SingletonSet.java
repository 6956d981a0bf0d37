/*
 * Immutable set holding exactly one element; its size, contains, hash and text are all derived
 * from that element.
 */
package games.bridge;

import java.util.Iterator;

public final class SingletonSet extends ImmutableSet {
    public final transient Object element;

    public SingletonSet(Object o) {
        element = o;
    }

    @Override
    public int size() {
        return 1;
    }

    @Override
    public Iterator iterator() {
        return new SingletonIterator(element);
    }

    @Override
    public boolean contains(Object target) {
        // Membership uses the element's equals, not identity.
        return element.equals(target);
    }

    @Override
    public final int copyIntoArray(Object[] dst) {
        // Writes only dst[0], so dst must have room for one element.
        dst[0] = element;
        return 1;
    }

    @Override
    public final int hashCode() {
        return element.hashCode();
    }

    @Override
    public final String toString() {
        String text = element.toString();
        return "[" + text + "]";
    }
}
