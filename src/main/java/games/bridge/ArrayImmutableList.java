/*
 * Read-only list view over the first dataLen slots of a backing array, starting at offset 0. get
 * checks indexes against dataLen, not the array length, and rejects null slots with a
 * NullPointerException. copyIntoArray copies exactly dataLen elements to the start of dst, which
 * must have room for them, and returns that count.
 */
package games.bridge;

import java.util.Objects;

public final class ArrayImmutableList extends ImmutableList {

    public final transient Object[] array;
    public final transient int dataLen;
    /**
     * Shared zero-length instance; get on it always throws because every index fails the check
     * against 0.
     */
    public static final ArrayImmutableList EMPTY = new ArrayImmutableList(0, new Object[0]);

    public ArrayImmutableList(int dataLen, Object[] array) {
        this.array = array;
        this.dataLen = dataLen;
    }

    @Override
    public final Object[] internalArray() {
        return this.array;
    }

    @Override
    public final int internalOffset() {
        return 0;
    }

    @Override
    public final int internalLength() {
        return this.dataLen;
    }

    @Override
    public final int copyIntoArray(Object[] dst) {
        Object[] objArr2 = this.array;
        int i = this.dataLen;
        System.arraycopy(objArr2, 0, dst, 0, i);
        return i;
    }

    @Override
    public final Object get(int i) {
        GamesUtils.checkElementIndex(i, this.dataLen);
        Object obj = this.array[i];
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final int size() {
        return this.dataLen;
    }
}
