package workstore

import androidx.work.impl.WorkDatabase_Impl

/** Writes preference rows, replacing an earlier row with the same key. */
class InsertAdapter(@JvmField val db: WorkDatabase_Impl, @JvmField val mode: Int) {
    fun insert(entry: PreferenceEntry) {
        val statement = db.c.getWritableDatabase().delegate
            .compileStatement("INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)")
        try {
            if (entry.key == null) statement.bindNull(1) else statement.bindString(1, entry.key)
            // A null value binds NULL; the row is still written, replacing one with the same key.
            if (entry.value == null) statement.bindNull(2) else statement.bindLong(2, entry.value)
            statement.executeInsert()
        } finally {
            statement.close()
        }
    }
}
