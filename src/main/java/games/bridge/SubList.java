/*
 * View of a range in a parent ImmutableList that offsets indices into the parent and shares the
 * parent's backing array.
 */
package games.bridge;

public final class SubList extends ImmutableList {
    public final transient int offset;
    public final transient int length;
    public final ImmutableList parent;

    public SubList(ImmutableList parent, int offset, int length) {
        this.parent = parent;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final int internalOffset() {
        return this.parent.internalOffset() + this.offset;
    }

    @Override
    public final int internalLength() {
        // Sums the parent offset, own offset and length, so 2+3+4 gives 9, the end position in the
        // backing array.
        return this.parent.internalOffset() + this.offset + this.length;
    }

    @Override
    public final Object get(int index) {
        GamesUtils.checkElementIndex(index, this.length);
        return parent.get(index + offset);
    }

    @Override
    public final ImmutableList subList(int fromIndex, int toIndex) {
        GamesUtils.checkPositionIndexes(fromIndex, toIndex, this.length);
        // Subranges are taken from the parent directly, so views do not nest; with offset 3, the
        // range 1..2 becomes parent 4..5.
        return parent.subList(fromIndex + offset, toIndex + offset);
    }

    @Override
    public final int size() {
        return length;
    }

    @Override
    public final Object[] internalArray() {
        return this.parent.internalArray();
    }
}
