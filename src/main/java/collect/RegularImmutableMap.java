package collect;

import games.bridge.ResultBuilder;

import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Read-only map of the first n interleaved key/value pairs of an array, in that order.
 */
public final class RegularImmutableMap extends AbstractMap {
    public final Map entries;

    public RegularImmutableMap(Map entries) {
        this.entries = entries;
    }

    /**
     * A key seen twice is recorded on the builder as its error, which makes buildOrThrow fail.
     */
    public static RegularImmutableMap create(int n, Object[] alternating, ResultBuilder builder) {
        LinkedHashMap map = new LinkedHashMap();
        // alternating must hold at least 2n items: key i at 2i, value i at 2i+1.
        for (int i = 0; i < n; i++) {
            Object key = alternating[2 * i];
            Object value = alternating[2 * i + 1];
            // LinkedHashMap keeps the pairs in array order.
            Object previous = map.put(key, value);
            if (previous != null) {
                builder.error = new DuplicateKey(key, previous, value);
                // Returns null, not a partial map; builder.error holds the cause.
                return null;
            }
        }
        return new RegularImmutableMap(map);
    }

    @Override
    public final Set entrySet() {
        // The view is read-only; removing through it throws UnsupportedOperationException.
        return java.util.Collections.unmodifiableMap(entries).entrySet();
    }
}
