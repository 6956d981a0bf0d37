/*
 * Presents one of two backings as a java.util.Collection, chosen by kind: 0 means a read-only
 * Object array, and any other value means the keys of an ArrayMap, read through keyAt and indexOf.
 * Every method branches on kind and casts source to match, so a mismatched kind and source fail
 * with ClassCastException on first use. The map view supports removal and clear, which write
 * through to the map, while add and addAll throw for both kinds.
 */
package app.collections;

import app.maps.ArrayMap;
import app.maps.MapIterator;
import app.maps.MapStorage;
import app.util.ArrayUtils;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public final class CollectionAdapter implements Collection {
    /**
     * Selects the backing: 0 for an Object array, anything else for an ArrayMap; fixed at
     * construction.
     */
    public final int kind;
    /**
     * Either an Object[] or an ArrayMap depending on kind, held by reference, so later changes to
     * it show through this view.
     */
    public final Object source;

    public CollectionAdapter(int i, Object obj) {
        this.kind = i;
        this.source = obj;
    }

    /**
     * Adding is refused for both kinds; only the array kind carries the read-only message.
     */
    public final boolean add(Object obj) {
        int i = this.kind;
        if (i != 0) {

            throw new UnsupportedOperationException();
        }
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }


    public final boolean addAll(Collection collection) {
        int i = this.kind;
        if (i != 0) {

            throw new UnsupportedOperationException();
        }
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }


    public final void clear() {
        int i = this.kind;
        // Only the map kind can be cleared, and doing so empties the underlying map.
        if (i != 0) {

            ((ArrayMap) this.source).clear();
        } else {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }


    public final boolean contains(Object obj) {
        boolean z = false;
        int i = this.kind;
        if (i != 0) {
            ArrayMap arrayMap = (ArrayMap) this.source;
            if (arrayMap.indexOf(obj) >= 0) {
                z = true;
            }
            return z;
        }
        // Linear scan: null is matched by identity so equals is never called on null; otherwise
        // obj.equals is called on each element, so obj's equality decides what matches.
        Object[] objArr = (Object[]) this.source;
        if (obj == null) {
            int length = objArr.length;
            for (int i2 = 0; i2 < length; i2++) {
                if (objArr[i2] == null) {
                    if (i2 >= 0) {
                        z = true;
                    }
                    return z;
                }
            }
            i = -1;
            if (i >= 0) {
                z = true;
            }

            return z;
        }
        int length2 = objArr.length;
        for (int i3 = 0; i3 < length2; i3++) {
            if (obj.equals(objArr[i3])) {
                if (i3 >= 0) {
                    z = true;
                }
                return z;
            }
        }
        i = -1;

        if (i >= 0) {
            z = true;
        }

        return z;
    }


    public final boolean containsAll(Collection collection) {
        int i = this.kind;
        if (i != 0) {
            Iterator iterator = collection.iterator();
            while (iterator.hasNext()) {
                if (!contains(iterator.next())) {
                    return false;
                }
            }
            return true;
        }
        // Forces a NullPointerException for a null argument before the emptiness check, so it
        // happens even when the array is empty.
        collection.getClass();
        // An empty argument is contained in anything, including an empty array.
        if (collection.isEmpty()) {
            return true;
        }
        Iterator it = collection.iterator();
        // Stops at the first element not found; e.g. array [a, b] with argument [b, c] returns
        // false on reaching c.
        do {
            if (!it.hasNext()) {
                return true;
            }
        } while (contains(it.next()));
        return false;
    }


    public final boolean isEmpty() {
        int i = this.kind;
        if (i != 0) {
            return ((ArrayMap) this.source).isEmpty();
        }
        return ((Object[]) this.source).length == 0;
    }


    public final Iterator iterator() {
        int i = this.kind;
        Object obj = this.source;
        if (i != 0) {
            return new MapIterator((ArrayMap) obj, 1);
        }
        return new com.google.android.gms.common.data.c_2((Object[]) obj);
    }

    public final boolean remove(Object obj) {
        int i = this.kind;
        if (i != 0) {
            // Looks the object up with the map's own indexOf and returns true only when an entry
            // was found and removed.
            MapStorage arrayMap = (ArrayMap) this.source;
            boolean z = false;
            int indexOf = arrayMap.indexOf(obj);
            if (indexOf >= 0) {
                arrayMap.removeAt(indexOf);
                z = true;
            }

            return z;
        }
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }


    public final boolean removeAll(Collection collection) {
        int i = this.kind;
        if (i != 0) {
            MapStorage arrayMap = (ArrayMap) this.source;
            boolean z = false;
            int i2 = arrayMap.size;
            // After each removal both the index and the bound drop by one, so the entry now at the
            // freed position is tested next; e.g. keys [a, b, c] with argument [b]: b is removed
            // at index 1, the loop returns to index 1 and tests c, and the bound falls from 3 to
            // 2.
            for (int i3 = 0; i3 < i2; i3++) {
                if (collection.contains(arrayMap.keyAt(i3))) {
                    arrayMap.removeAt(i3);
                    i3--;
                    i2--;
                    z = true;
                }
            }
            return z;
        }
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }


    public final boolean retainAll(Collection collection) {
        int i = this.kind;
        if (i != 0) {
            MapStorage arrayMap = (ArrayMap) this.source;
            boolean z = false;
            int i2 = arrayMap.size;
            // Same stepping as removeAll with the test inverted, so only keys the argument
            // contains remain.
            for (int i3 = 0; i3 < i2; i3++) {
                if (!collection.contains(arrayMap.keyAt(i3))) {
                    arrayMap.removeAt(i3);
                    i3--;
                    i2--;
                    z = true;
                }
            }
            return z;
        }
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }


    public final int size() {
        int i = this.kind;
        Object obj = this.source;
        if (i != 0) {
            return ((ArrayMap) obj).size;
        }
        return ((Object[]) obj).length;
    }


    public final Object[] toArray() {
        int i = this.kind;
        Object obj = this.source;
        if (i != 0) {
            MapStorage arrayMap = (ArrayMap) obj;
            int i2 = arrayMap.size;
            Object[] objArr = new Object[i2];
            for (int i3 = 0; i3 < i2; i3++) {
                objArr[i3] = arrayMap.keyAt(i3);
            }
            return objArr;
        }
        Object[] objArr2 = (Object[]) obj;
        // Copies into a fresh array whose exact type is Object[], so callers can store any object
        // in it and writes to it do not reach the source.
        Object[] copyOf = Arrays.copyOf(objArr2, objArr2.length, Object[].class);
        copyOf.getClass();
        return copyOf;
    }


    public final Object[] toArray(Object[] args) {
        int i = this.kind;
        Object obj = this.source;
        if (i != 0) {
            MapStorage arrayMap = (ArrayMap) obj;
            int i2 = arrayMap.size;
            // A too-small argument is replaced by a new array of its component type sized to the
            // map; a larger one keeps its size and gets null just after the last key, as the
            // Collection.toArray contract requires.
            if (args.length < i2) {
                args = (Object[]) Array.newInstance(args.getClass().getComponentType(), i2);
            }
            for (int i3 = 0; i3 < i2; i3++) {
                args[i3] = arrayMap.keyAt(i3);
            }
            if (args.length > i2) {
                args[i2] = null;
            }
            return args;
        }
        // Forces a NullPointerException for a null argument before delegating.
        args.getClass();
        return ArrayUtils.toTypedArray(this, args);
    }

}
