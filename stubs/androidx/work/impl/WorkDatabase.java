// Stand-in for WorkManager's Room database base class (AndroidX, not served on Maven Central under these member names).
package androidx.work.impl;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import common.RawQuery;
import db.SqliteDatabaseWrapper;

import java.util.concurrent.locks.ReentrantReadWriteLock;

/** A database on Android's SQLite; subclasses create their tables. */
public abstract class WorkDatabase {
    /** Held for reading while the database is used, for writing while it closes. */
    public final ReentrantReadWriteLock h = new ReentrantReadWriteLock();
    /** Write-ahead logging is on: reads may run on other connections than the writes. */
    public boolean f;
    public final OpenHelper c;

    protected WorkDatabase(Context context, String name) {
        c = new OpenHelper(context, name);
        f = name != null;
        c.helper.setWriteAheadLoggingEnabled(f);
    }

    protected abstract void createAllTables(SQLiteDatabase db);

    /** Checks that the database can be used before a query or transaction. */
    public void b() {
        if (!c.getWritableDatabase().delegate.isOpen()) {
            throw new IllegalStateException("Cannot access a closed database.");
        }
    }

    public void c() {
        c.getWritableDatabase().beginTransaction();
    }

    public void j() {
        c.getWritableDatabase().setTransactionSuccessful();
    }

    public void g() {
        c.getWritableDatabase().endTransaction();
    }

    /** Runs the query with its arguments bound, returning a cursor over its rows. */
    public Cursor i(RawQuery query) {
        return c.getWritableDatabase().delegate.rawQueryWithFactory((db, driver, table, program) -> {
            query.bindTo(program);
            return new SQLiteCursor(driver, table, program);
        }, query.getSql(), null, null);
    }

    public final class OpenHelper {
        final SQLiteOpenHelper helper;

        OpenHelper(Context context, String name) {
            helper = new SQLiteOpenHelper(context, name, null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    createAllTables(db);
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }

        public SqliteDatabaseWrapper getWritableDatabase() {
            return new SqliteDatabaseWrapper(helper.getWritableDatabase());
        }
    }
}
