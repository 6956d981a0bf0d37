/*
 * Opens the upload database when initialized and prunes its record queue by age. onInitialize
 * creates the SQLiteOpenHelper, so getDatabase and deleteExpiredData need initialize() to have run
 * first. On first open at schema version 1, the helper creates the queue and trigger_uris tables.
 */
package measurement;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Owns the upload database: the queue of logged records and the trigger URIs. */
public final class MeasurementUploadController extends UploadComponent {
    static final String DATABASE = "measurement_upload.db";
    /** Queued records older than a week are dropped. */
    static final long QUEUE_MAX_AGE_MILLIS = 7 * 24 * 3600 * 1000L;
    private SQLiteOpenHelper helper;

    public MeasurementUploadController(MeasurementServiceImpl service) {
        super(service, 0);
    }

    @Override
    protected void onInitialize() {
        // The superclass step counts this component as initialized in the service.
        super.onInitialize();
        helper = new SQLiteOpenHelper(app.context, DATABASE, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE queue (data BLOB NOT NULL, timestamp_millis INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE trigger_uris (trigger_uri TEXT NOT NULL, source INTEGER NOT NULL, timestamp_millis INTEGER NOT NULL)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * Only checks the file. It does not open the database, so unlike getDatabase it never creates
     * one.
     */
    public boolean databaseExists() {
        return app.context.getDatabasePath(DATABASE).exists();
    }

    public SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }

    public void deleteExpiredData() {
        checkOnWorkerThread();
        checkInitialized();
        // A row stamped exactly at the cutoff is kept, because only rows strictly older are
        // deleted.
        long cutoff = System.currentTimeMillis() - QUEUE_MAX_AGE_MILLIS;
        getDatabase().delete("queue", "timestamp_millis < ?", new String[]{String.valueOf(cutoff)});
    }
}
