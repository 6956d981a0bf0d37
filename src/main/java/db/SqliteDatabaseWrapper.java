package db;

import android.database.sqlite.SQLiteDatabase;

/** The writable database behind a Room-style store, with its transaction calls. */
public final class SqliteDatabaseWrapper {
    public final SQLiteDatabase delegate;

    public SqliteDatabaseWrapper(SQLiteDatabase delegate) {
        this.delegate = delegate;
    }

    /**
     * Pair with endTransaction in a finally; changes commit only if setTransactionSuccessful ran
     * before it.
     */
    public void beginTransaction() {
        delegate.beginTransaction();
    }

    public void setTransactionSuccessful() {
        delegate.setTransactionSuccessful();
    }

    public void endTransaction() {
        delegate.endTransaction();
    }
}
