// Stand-in for WorkManager's generated Room database (AndroidX, not served on Maven Central under these member names).
package androidx.work.impl;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/** The tables the work store reads and writes; a null name keeps the database in memory. */
public final class WorkDatabase_Impl extends WorkDatabase {
    public WorkDatabase_Impl(Context context, String name) {
        super(context, name);
    }

    @Override
    protected void createAllTables(SQLiteDatabase db) {
        // Only two tables here. WorkManager's real database also has WorkSpec and others.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`))");
    }
}
