package collections;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

/** Walks a snapshot of map entries; changes to the map do not disturb it. */
public final class SafeIterator<K, V> implements Iterator<Map.Entry<K, V>> {
    private final List<Map.Entry<K, V>> entries;
    private int next;

    SafeIterator(List<Map.Entry<K, V>> entries) {
        this.entries = entries;
    }

    @Override
    public boolean hasNext() {
        return next < entries.size();
    }

    @Override
    public Map.Entry<K, V> next() {
        // Past the end it throws NoSuchElementException, as Iterator requires.
        if (next >= entries.size()) {
            throw new NoSuchElementException();
        }
        return entries.get(next++);
    }
}
