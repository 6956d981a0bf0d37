package games.bridge;

import java.util.Iterator;

/**
 * Hash set built by ImmutableSet.construct: elements in insertion order plus an open-addressing
 * table of size mask + 1; EMPTY is the shared set with no elements.
 */
public final class EmptyImmutableSet extends ImmutableSet {
    /**
     * EMPTY has mask 0 and a one-slot table holding null, so every lookup stops at the first
     * probe.
     */
    public static final EmptyImmutableSet EMPTY = new EmptyImmutableSet(0, 0, 0, new Object[0], new Object[1]);

    public final transient int hash;
    public final transient int mask;
    public final transient int size;
    public final transient Object[] elements;
    public final transient Object[] table;

    public EmptyImmutableSet(int hash, int mask, int size, Object[] elements, Object[] table) {
        this.hash = hash;
        this.mask = mask;
        this.size = size;
        this.elements = elements;
        this.table = table;
    }

    @Override
    public final boolean contains(Object target) {
        // Null is reported absent without hashing.
        if (target == null) {
            return false;
        }
        // Probes from the mixed hash as construct did, until the element or an empty slot is found.
        for (int i = GamesUtils.mixHash(target.hashCode()); ; i++) {
            // The mask keeps the index in range however far i runs. The loop ends only at a match
            // or a null slot, so the table must keep one slot free.
            Object candidate = table[i & mask];
            if (candidate == null) {
                return false;
            }
            if (candidate.equals(target)) {
                return true;
            }
        }
    }

    @Override
    public final int size() {
        return size;
    }

    @Override
    public final Iterator iterator() {
        // Iterates the first size elements in insertion order, not in table order.
        return ImmutableList.create(size, elements).iterator();
    }

    @Override
    public final int hashCode() {
        // Returns the stored hash without recomputing it.
        return hash;
    }
}
