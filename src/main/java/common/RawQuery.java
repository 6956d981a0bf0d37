package common;

import android.database.sqlite.SQLiteProgram;

/** An SQL query with the arguments it binds before it runs. */
public class RawQuery {
    /**
     * Not final, so a subclass may replace the text; getSql returns the current value.
     */
    protected String sql;
    public final int kind;

    public RawQuery(String sql, int kind) {
        this.sql = sql;
        this.kind = kind;
    }

    public String getSql() {
        return sql;
    }

    /** A plain query has no arguments. */
    public void bindTo(SQLiteProgram program) {
    }
}
