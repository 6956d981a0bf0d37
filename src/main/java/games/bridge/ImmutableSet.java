/*
 * Builds immutable sets from an array of elements. construct returns the shared empty set for zero
 * elements and a singleton for one. For more, it hashes the elements into an open-addressing table
 * sized to a power of two and compacts the unique ones to the front of the input array. If
 * duplicates shrink the set enough, it rebuilds with a smaller table. hashCode sums the element
 * hashes, and equals compares size and containment, so any Set with the same elements compares
 * equal.
 */
package games.bridge;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

public abstract class ImmutableSet extends AbstractImmutableCollection implements Set {
    public transient ImmutableList asList;

    /**
     * Rewrites varArgs in place, and n must not exceed its length.
     */
    public static ImmutableSet construct(int n, Object... varArgs) {
        if (n != 0) {
            if (n == 1) {
                Object element = varArgs[0];
                Objects.requireNonNull(element);
                return new SingletonSet(element);
            }

            int tableSize = chooseTableSize(n);
            Object[] newArray = new Object[tableSize];
            int mask = tableSize - 1;
            int uniqueCount = 0;
            int sumHash = 0;

            for (int i = 0; i < n; i++) {
                Object element = varArgs[i];
                // Nulls are rejected here along with their index.
                GamesUtils.checkIndexNotNull(i, element);
                int hash = element.hashCode();
                // The mixed hash only picks the slot, while the raw hash goes into sumHash so that
                // the stored sum matches the sum hashCode computes.
                int mixedHash = GamesUtils.mixHash(hash);

                // Open addressing with linear probing; duplicates are dropped
                while (true) {
                    int index = mixedHash & mask;
                    Object existing = newArray[index];
                    if (existing == null) {
                        // uniqueCount never exceeds i, so this compaction overwrites only slots
                        // that have already been read.
                        varArgs[uniqueCount] = element;
                        newArray[index] = element;
                        sumHash += hash;
                        uniqueCount++;
                        break;
                    } else if (existing.equals(element)) {
                        break;
                    } else {
                        // The next probe wraps through the mask, and the loop ends because the
                        // table's load factor of 0.7 or less always leaves an empty slot.
                        mixedHash++;
                    }
                }
            }

            // Clears the tail left by dropped duplicates so no stale references remain.
            Arrays.fill(varArgs, uniqueCount, n, null);

            if (uniqueCount == 1) {
                Object element = varArgs[0];
                Objects.requireNonNull(element);
                return new SingletonSet(element);
            }

            int halfTable = tableSize / 2;
            // For example, n=10 gives a 16-slot table, and if only 2 are unique,
            // chooseTableSize(2)=4 is below 8, so the set is rebuilt from the compacted prefix.
            if (chooseTableSize(uniqueCount) < halfTable) {
                return construct(uniqueCount, varArgs);
            }

            // The threshold is three quarters of the array length: for a length of 8 it is 4+2=6,
            // so five unique elements are copied into a 5-long array.
            int arrayLengthThreshold = (varArgs.length >> 1) + (varArgs.length >> 2);
            Object[] finalArray = uniqueCount < arrayLengthThreshold
                    ? Arrays.copyOf(varArgs, uniqueCount)
                    : varArgs;

            return new EmptyImmutableSet(sumHash, mask, uniqueCount, finalArray, newArray);

        } else {
            // Reuse the same empty set when size is zero
            return EmptyImmutableSet.EMPTY;
        }
    }

    /**
     * The result is the smallest power of two with a load factor of at most 0.7, with a minimum of
     * 2. For n=3 this gives 8, because 4*0.7=2.8 is below 3.
     */
    public static int chooseTableSize(int n) {
        int minSize = Math.max(n, 2);
        // Sizes from this bound up to 2^30 get a 2^30 table, and anything larger throws.
        if (minSize < 751619276) {
            // Gives the smallest power of two at or above minSize: 5 gives highestOneBit(4)<<1=8,
            // and 8*0.7=5.6 needs no doubling.
            int tableSize = Integer.highestOneBit(minSize - 1) << 1;
            while (tableSize * 0.7 < minSize) {
                tableSize <<= 1;
            }
            return tableSize;
        } else {
            if (minSize < 1073741824) {
                return 1073741824;
            }
            throw new IllegalArgumentException("collection too large");
        }
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof ImmutableSet) {
            ImmutableSet that = (ImmutableSet) object;
            // Two EmptyImmutableSet instances with different cached hashes cannot be equal, so
            // this rejects them without a containment check.
            if (this instanceof EmptyImmutableSet && that instanceof EmptyImmutableSet && hashCode() != object.hashCode()) {
                return false;
            }
        }
        if (object == this) {
            return true;
        } else if (object instanceof Set) {
            Set that = (Set) object;
            try {
                return size() == that.size() && containsAll(that);
            } catch (NullPointerException | ClassCastException ignored) {
                return false;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        Iterator iterator = iterator();
        for (; iterator.hasNext(); ) {
            Object element = iterator.next();
            // Int addition wraps on overflow, and a null element adds 0.
            hash += element != null ? element.hashCode() : 0;
        }
        return hash;
    }
}
