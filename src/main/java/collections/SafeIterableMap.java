package collections;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/** A map in insertion order whose iterator walks a snapshot, so it may be changed meanwhile. */
public final class SafeIterableMap<K, V> extends LinkedHashMap<K, V> {
    public SafeIterator<K, V> iterator() {
        // Copies the entries at call time; later additions are not visited.
        return new SafeIterator<>(new ArrayList<>(entrySet()));
    }
}
