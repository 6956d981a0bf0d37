/*
 * Reversed view over an ImmutableList that copies nothing and maps each index i to size-1-i on the
 * original.
 */
package games.bridge;

public final class ReversedList extends ImmutableList {
    public final transient ImmutableList original;

    public ReversedList(ImmutableList originalList) {
        original = originalList;
    }

    @Override
    public final boolean contains(Object o) {
        return original.contains(o);
    }

    @Override
    public final Object get(int index) {
        GamesUtils.checkElementIndex(index, original.size());
        // With size 5, index 0 reads original 4 and index 4 reads original 0.
        return original.get(original.size() - 1 - index);
    }

    @Override
    public final ImmutableList reverse() {
        // Reversing twice gives back the original list, not a new wrapper.
        return original;
    }

    @Override
    public final ImmutableList subList(int fromIndex, int toIndex) {
        GamesUtils.checkPositionIndexes(fromIndex, toIndex, original.size());
        // The range [from,to) here is [size-to, size-from) in the original, reversed again; with
        // size 5, the range 1..3 maps to 2..4.
        return original.subList(original.size() - toIndex, original.size() - fromIndex).reverse();
    }

    public final int indexOf(Object o) {
        int result = -1;
        // The first match in reversed order is the last match in the original, so lastIndexOf is
        // used and then mapped back.
        int found = original.lastIndexOf(o);
        if (found >= 0) {
            result = original.size() - 1 - found;
        }

        return result;
    }

    public final int lastIndexOf(Object o) {
        int result = -1;
        int found = original.indexOf(o);
        if (found >= 0) {
            result = original.size() - 1 - found;
        }

        return result;
    }

    public final int size() {
        return original.size();
    }
}
