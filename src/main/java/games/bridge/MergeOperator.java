/*
 * Supplies three shared BinaryOperator combiners, selected by kind. Each appends the contents of
 * its second argument into the first and returns the first, mutated. Kinds 0 and 2 copy buffer
 * arrays, and kind 1 moves ranges between list holders.
 */
package games.bridge;

import java.util.ArrayList;
import java.util.Objects;
import java.util.function.BinaryOperator;

public final class MergeOperator implements BinaryOperator {

    /**
     * kind 1, which merges list holders of Range.
     */
    public static final MergeOperator rangeMerger;
    public static final MergeOperator arrayMerger;
    public static final MergeOperator setMerger;
    public final int kind;
    static {
        // kind 0 is arrayMerger and kind 2 is setMerger, matching the switch below.
        arrayMerger = new MergeOperator(0);
        rangeMerger = new MergeOperator(1);
        setMerger = new MergeOperator(2);
    }

    public MergeOperator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object mergedList, Object itemList) {
        switch (kind) {
            case 0: {
                // A second argument of any other buffer type fails the cast with
                // ClassCastException.
                ElementBuffer source = (DefaultElementBuffer) itemList;
                ElementBuffer collectedList = (DefaultElementBuffer) mergedList;
                Object[] tmpList = source.elements;
                int tmpListLen = source.size;
                for (int k = 0; k < tmpListLen; k++) {
                    Object obj = tmpList[k];
                    // Nulls are only logged by checkIndexNotNull and are still copied.
                    GamesUtils.checkIndexNotNull(k, obj);
                }
                collectedList.ensureCapacity(tmpListLen);
                // Writes tmpListLen slots starting at the current size, so capacity is ensured
                // first. The size is then advanced by the same count.
                System.arraycopy(tmpList, 0, collectedList.elements, collectedList.size, tmpListLen);
                collectedList.size = tmpListLen + collectedList.size;
                return collectedList;
            }
            case 1: {
                ArrayList items = ((ListHolder) itemList).items;
                ListHolder listHolder = (ListHolder) mergedList;
                Objects.requireNonNull(listHolder);
                int count = items.size();
                for (int index = 0; index < count; index++) {
                    Range range = (Range) items.get(index);
                    // A range whose bounds are equal is empty and is rejected. Ranges appended
                    // before it stay in listHolder when the exception is thrown.
                    if (!range.lower.equals(range.upper)) {
                        listHolder.items.add(range);
                    } else {
                        throw new IllegalArgumentException(GamesUtils.format("range must not be empty, but was %s", range));
                    }
                }
                return listHolder;
            }
            // Every kind other than 0 and 1 lands here, with the same append-and-grow steps as
            // kind 0 but on DataBufferWrapper.
            default: {
                ElementBuffer source = (DataBufferWrapper) itemList;
                ElementBuffer setHolder = (DataBufferWrapper) mergedList;
                Object[] elements = source.elements;
                int count = source.size;
                for (int i = 0; i < count; i++) {
                    GamesUtils.checkIndexNotNull(i, elements[i]);
                }
                setHolder.ensureCapacity(count);
                System.arraycopy(elements, 0, setHolder.elements, setHolder.size, count);
                setHolder.size = count + setHolder.size;
                return setHolder;
            }
        }
    }
}
