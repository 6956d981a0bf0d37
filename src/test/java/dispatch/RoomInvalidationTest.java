/*
 * Builds a WorkDatabase_Impl with its invalidation tracker initialized and three log rows, of
 * which tables 1 and 2 are flagged and table 3 is not. Kind-0 dispatchers over the owner either
 * collect the flagged ids directly or run a refresh, which depends on pendingRefresh and on
 * whether a transaction is open. flagged counts the rows still marked, showing what each path
 * cleared.
 */
package dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import androidx.work.impl.WorkDatabase_Impl;

import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Room invalidation (kind 0): invalidated table ids are read once, cleared, and the skips. */
@RunWith(RobolectricTestRunner.class)
public class RoomInvalidationTest {
    private WorkDatabase_Impl db;
    private InvalidationTrackerOwner owner;
    private SQLiteDatabase sql;

    @Before
    public void setUp() {
        db = new WorkDatabase_Impl(RuntimeEnvironment.getApplication(), null);
        owner = new InvalidationTrackerOwner(db);
        owner.ensureInitialized();
        sql = db.c.getWritableDatabase().delegate;
        for (Object[] row : new Object[][] {{1, 1}, {2, 1}, {3, 0}}) {
            sql.execSQL("INSERT INTO room_table_modification_log (table_id, invalidated) VALUES (?, ?)", row);
        }
    }

    private long flagged() {
        return DatabaseUtils.queryNumEntries(sql, "room_table_modification_log", "invalidated = 1");
    }

    @Test
    public void invalidatedTablesAreReportedOnceAndCleared() {
        TaskDispatcher refresh = new TaskDispatcher(0, owner);
        // Returns ids 1 and 2 and clears their flags, so the second call finds nothing.
        assertEquals(Set.of(1, 2), refresh.collectInvalidatedTableIds());
        assertEquals(0, flagged());
        assertEquals(Set.of(), refresh.collectInvalidatedTableIds());
    }

    @Test
    public void pendingRefreshIsConsumedInOneTransaction() {
        // With db.f set and a refresh pending, run clears both flagged rows, resets the flag and
        // leaves no transaction open.
        db.f = true;
        owner.pendingRefresh.set(true);
        new TaskDispatcher(0, owner).run();
        assertEquals(0, flagged());
        assertFalse(owner.pendingRefresh.get());
        assertFalse(sql.inTransaction());
    }

    @Test
    public void refreshIsSkippedWithoutPendingFlagOrInsideTransaction() {
        // Without the pending flag, run leaves both rows flagged. Inside an open transaction it
        // skips as well, yet still resets the flag.
        new TaskDispatcher(0, owner).run();
        assertEquals(2, flagged());
        owner.pendingRefresh.set(true);
        sql.beginTransaction();
        try {
            new TaskDispatcher(0, owner).run();
            assertEquals(2, flagged());
        } finally {
            sql.endTransaction();
        }
        // The skipped run still consumed the pending refresh.
        assertFalse(owner.pendingRefresh.get());
    }

    @Test
    public void registeredObserverEndsInNullPointerException() {
        // A registered TableObserverEntry makes the refresh throw NullPointerException, and the
        // read lock count of database.h is back at 0 afterwards.
        owner.observers.put("observer", new TableObserverEntry());
        owner.pendingRefresh.set(true);
        assertThrows(NullPointerException.class, () -> new TaskDispatcher(0, owner).run());
        assertEquals(0, owner.database.h.getReadLockCount());
    }
}
