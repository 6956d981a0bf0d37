/*
 * Pools queries by argument count, with one idle instance per count. acquire reuses or creates one
 * and sets its SQL. Callers bind 1-based arguments, bindTo copies them into a SQLite program, and
 * release clears them and puts the instance back.
 */
package sqlite;

import android.database.sqlite.SQLiteProgram;

import common.RawQuery;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * A query with string or null arguments (an unbound one is null), taken from a pool by argument
 * count and given back by release.
 */
public final class SqlQuery extends RawQuery {
    private static final Map<Integer, SqlQuery> POOL = new HashMap<>();

    private final String[] args;

    private SqlQuery(int argCount) {
        super(null, 0);
        args = new String[argCount];
    }

    public static SqlQuery acquire(int argCount, String sql) {
        synchronized (POOL) {
            // remove hands out the idle instance and leaves the slot empty until a release; a
            // second release for the same count replaces the first.
            SqlQuery query = POOL.remove(argCount);
            if (query == null) {
                query = new SqlQuery(argCount);
            }
            query.sql = sql;
            return query;
        }
    }

    public void bindString(int index, String value) {
        args[index - 1] = value;
    }

    public void bindNull(int index) {
        args[index - 1] = null;
    }

    @Override
    public void bindTo(SQLiteProgram program) {
        for (int i = 0; i < args.length; i++) {
            if (args[i] == null) {
                program.bindNull(i + 1);
            } else {
                program.bindString(i + 1, args[i]);
            }
        }
    }

    public void release() {
        synchronized (POOL) {
            Arrays.fill(args, null);
            POOL.put(args.length, this);
        }
    }
}
