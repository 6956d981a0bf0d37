/*
 * Reads and writes one long key: get returns the default while the key is absent, and set saves
 * with apply, which updates memory at once and disk later.
 */
package measurement;

import android.content.SharedPreferences;

/** A long kept in SharedPreferences under one key. */
public final class LongPreference {
    private final SharedPreferences prefs;
    private final String key;
    private final long defaultValue;

    LongPreference(SharedPreferences prefs, String key, long defaultValue) {
        this.prefs = prefs;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public long get() {
        return prefs.getLong(key, defaultValue);
    }

    public void set(long value) {
        prefs.edit().putLong(key, value).apply();
    }
}
