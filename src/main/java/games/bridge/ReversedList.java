package games.bridge;

/**
 * Read-only view of another list in reverse order; the index i maps to size-1-i.
 */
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
        Object val = null;
        ImmutableList original = this.original;
        int n = index;
        GamesUtils.checkElementIndex(n, original.size());
        // With size 5, index 0 reads original[4].
        val = original.get(original.size() - 1 - n);
        return val;
    }

    @Override
    public final ImmutableList reverse() {
        return original;
    }

    @Override
    public final ImmutableList subList(int fromIndex, int toIndex) {
        int toInd = toIndex;
        ImmutableList val = null;
        ImmutableList original = this.original;
        int fromIndexForReverse = fromIndex;

        GamesUtils.checkPositionIndexes(fromIndexForReverse, toInd, original.size());
        // Reversed range [from,to) is original [size-to, size-from) reversed; with size 5 and
        // range [1,3), that is original[2..4) reversed.
        val = original.subList(original.size() - toInd, original.size() - fromIndexForReverse).reverse();
        return val;
    }

    public final int indexOf(Object o) {
        Object object = o;
        int result = -1;
        ImmutableList original = this.original;
        // The last match in the original is the first match in reverse.
        int lastIndex = original.lastIndexOf(object);

        int found = lastIndex;
        if (found >= 0) {
            result = original.size() - 1 - found;
        }

        return result;
    }

    public final int lastIndexOf(Object o) {
        Object object = o;
        int result = -1;
        ImmutableList original = this.original;
        int indexOf = original.indexOf(object);

        int found = indexOf;
        if (found >= 0) {
            result = original.size() - 1 - found;
        }

        return result;
    }

    public final int size() {
        return original.size();
    }
}
