/*
 * Growable array of non-null elements. add reserves room through ensureCapacity, which asks
 * expandCapacity for a size and copies the array when it must grow or when shared is set.
 */
package games.bridge;

import java.util.Arrays;
import java.util.Objects;

public abstract class ElementBuffer {
    public Object[] elements;
    public int size;
    /**
     * When true, the array may be referenced elsewhere, so the next ensureCapacity copies it even
     * without growth and then clears the flag.
     */
    public boolean shared;

    public ElementBuffer() {
        int initialCapacity = 4;
        GamesUtils.checkNonNegative(initialCapacity, "initialCapacity");
        elements = new Object[initialCapacity];
        size = 0;
    }

    public static int expandCapacity(int oldCapacity, int minCapacity) {
        // A negative minCapacity means that size plus the requested extra overflowed int.
        if (minCapacity < 0) {
            throw new IllegalArgumentException("cannot store more than Integer.MAX_VALUE elements");
        } else if (minCapacity <= oldCapacity) {
            return oldCapacity;
        } else {
            // careful of overflow!
            int newCapacity = oldCapacity + (oldCapacity >> 1) + 1;
            // Growth by half plus one is too small here, so round up to a power of two: old 4
            // gives 7, and minCapacity 10 gives highestOneBit(9)=8 shifted to 16.
            if (newCapacity < minCapacity) {
                int bitMax = Integer.highestOneBit(minCapacity - 1);
                newCapacity = bitMax << 1;
            }
            // Either formula can overflow to a negative value near the int limit, so it is capped
            // at Integer.MAX_VALUE.
            if (newCapacity < 0) {
                newCapacity = Integer.MAX_VALUE;
            }
            return newCapacity;
        }
    }

    public final void add(Object element) {
        Objects.requireNonNull(element);
        ensureCapacity(1);
        elements[size++] = element;
    }

    public final void ensureCapacity(int additionalCapacity) {
        int minCapacity = size + additionalCapacity;
        int oldCapacity = elements.length;
        int newCapacity = expandCapacity(oldCapacity, minCapacity);
        if (newCapacity > oldCapacity || shared) {
            elements = Arrays.copyOf(elements, newCapacity);
            shared = false;
        }
    }
}
