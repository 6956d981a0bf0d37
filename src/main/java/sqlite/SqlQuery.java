package sqlite;

import android.database.sqlite.SQLiteProgram;

import common.RawQuery;

import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

/**
 * A query with string or null arguments (an unbound one is null), taken from a pool by argument
 * count and given back by release.
 */
public final class SqlQuery extends RawQuery {
    private static final TreeMap<Integer, SqlQuery> POOL = new TreeMap<>();

    private final String[] args;
    private int argCount;

    private SqlQuery(int capacity) {
        super(null, 0);
        args = new String[capacity + 1];
    }

    public static SqlQuery acquire(int argCount, String sql) {
        synchronized (POOL) {
            Map.Entry<Integer, SqlQuery> entry = POOL.ceilingEntry(argCount);
            SqlQuery query = entry == null ? new SqlQuery(argCount) : POOL.remove(entry.getKey());
            query.sql = sql;
            query.argCount = argCount;
            return query;
        }
    }

    public void bindString(int index, String value) {
        args[index] = value;
    }

    public void bindNull(int index) {
        args[index] = null;
    }

    @Override
    public void bindTo(SQLiteProgram program) {
        for (int i = 1; i <= argCount; i++) {
            if (args[i] == null) {
                program.bindNull(i);
            } else {
                program.bindString(i, args[i]);
            }
        }
    }

    public void release() {
        synchronized (POOL) {
            Arrays.fill(args, null);
            POOL.put(args.length - 1, this);
        }
    }
}
