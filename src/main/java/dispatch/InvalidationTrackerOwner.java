package dispatch;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import androidx.work.impl.WorkDatabase;

import collections.SafeIterableMap;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Tracks which tables changed: a row per table id in room_table_modification_log, flagged
 * invalidated = 1 until a refresh (TaskDispatcher kind 0) reads and clears the flags.
 */
public final class InvalidationTrackerOwner {
    public final WorkDatabase database;
    public final AtomicBoolean pendingRefresh = new AtomicBoolean(false);
    public final SafeIterableMap<Object, TableObserverEntry> observers = new SafeIterableMap<>();
    public volatile SQLiteStatement cleanupStatement;

    public InvalidationTrackerOwner(WorkDatabase database) {
        this.database = database;
    }

    /** Creates the log table and the clearing statement once; false if the database is closed. */
    public boolean ensureInitialized() {
        SQLiteDatabase db = database.c.getWritableDatabase().delegate;
        // Checked before taking the lock, so a closed database returns at once.
        if (!db.isOpen()) {
            return false;
        }
        // Only one thread creates the table and statement; cleanupStatement is volatile for
        // readers outside the lock.
        synchronized (this) {
            if (cleanupStatement == null) {
                // A TEMP table belongs to this connection alone and is gone once it closes.
                db.execSQL("CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
                // Compiled once and reused to reset every flagged row after a refresh.
                cleanupStatement = db.compileStatement("UPDATE room_table_modification_log SET invalidated = 0 WHERE invalidated = 1");
            }
        }
        return true;
    }
}
