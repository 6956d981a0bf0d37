/*
 * Opens the app-private preferences file once and gives typed views over its keys: long values,
 * boolean flags, a string, and the trigger-source list stored as two comma-joined strings. The
 * inner views read and write through the enclosing instance's prefs.
 */
package measurement;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

/** The runtime's stored settings and session state, kept in SharedPreferences. */
public final class MeasurementPreferences extends RuntimeComponent {
    static final String FILE = "measurement.prefs";
    /** A session ends after 30 minutes without activity. */
    static final long SESSION_TIMEOUT_MILLIS = 30 * 60 * 1000L;

    final SharedPreferences prefs;
    public final LongPreference lastActiveTime, sessionId;
    public final Flag startNewSession, measurementEnabled;
    public final Text sessionReferrer;
    public final Sources uriSources = new Sources();

    public MeasurementPreferences(MeasurementAppContext app) {
        super(app);
        prefs = app.context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
        lastActiveTime = new LongPreference(prefs, "last_active_time", 0L);
        sessionId = new LongPreference(prefs, "session_id", 0L);
        // Both flags read true until they are first written.
        startNewSession = new Flag("start_new_session", true);
        measurementEnabled = new Flag("measurement_enabled", true);
        sessionReferrer = new Text("session_referrer");
    }

    public boolean isSessionTimedOut(long time) {
        // The gap must exceed the timeout: with lastActiveTime 1,000,000 and time 2,800,000 the
        // gap is 1,800,000, exactly 30 minutes, so this returns false.
        return time - lastActiveTime.get() > SESSION_TIMEOUT_MILLIS;
    }

    /** Each trigger source with the time its last dropped trigger was saved. */
    public SparseArray<Long> loadUriSources() {
        SparseArray<Long> array = new SparseArray<>();
        String sources = prefs.getString("uri_sources", "");
        String timestamps = prefs.getString("uri_timestamps", "");
        // Without this check an empty string would split into one empty key, which parseInt
        // rejects.
        if (!sources.isEmpty()) {
            String[] keys = sources.split(",");
            String[] values = timestamps.split(",");
            // Pairs entries by index and stops at the shorter list, so an extra source or
            // timestamp is ignored; a non-numeric entry throws NumberFormatException.
            for (int i = 0; i < keys.length && i < values.length; i++) {
                array.put(Integer.parseInt(keys[i]), Long.parseLong(values[i]));
            }
        }
        return array;
    }

    public final class Flag {
        private final String key;
        private final boolean defaultValue;

        Flag(String key, boolean defaultValue) {
            this.key = key;
            this.defaultValue = defaultValue;
        }

        public boolean get() {
            return prefs.getBoolean(key, defaultValue);
        }

        public void set(boolean value) {
            prefs.edit().putBoolean(key, value).apply();
        }
    }

    public final class Text {
        private final String key;

        Text(String key) {
            this.key = key;
        }

        public String get() {
            // Null when the key has never been written.
            return prefs.getString(key, null);
        }
    }

    /** Trigger sources and their timestamps, saved as two lists of matching index. */
    public final class Sources {
        public void set(Bundle bundle) {
            // Both arrays must be in the bundle, since their lengths are read without a null
            // check.
            int[] sources = bundle.getIntArray("uriSources");
            long[] timestamps = bundle.getLongArray("uriTimestamps");
            String[] keys = new String[sources.length];
            String[] values = new String[timestamps.length];
            for (int i = 0; i < sources.length; i++) {
                keys[i] = String.valueOf(sources[i]);
            }
            for (int i = 0; i < timestamps.length; i++) {
                values[i] = String.valueOf(timestamps[i]);
            }
            // One editor writes both keys together: sources {3, 7} with timestamps {100, 200} are
            // saved as "3,7" and "100,200", which loadUriSources reads back as 3 to 100 and 7 to
            // 200.
            prefs.edit().putString("uri_sources", TextUtils.join(",", keys))
                    .putString("uri_timestamps", TextUtils.join(",", values)).apply();
        }
    }
}
