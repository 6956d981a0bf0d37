/*
 * Stores each logged record in the queue table as a marshalled Parcel blob beside its timestamp,
 * and drains the table back into Bundles. Both methods go through the controller's database, so
 * the controller must be initialized first. takeAll reads and deletes inside one transaction, so
 * the read and the delete commit together.
 */
package measurement;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

/** Logged records waiting in the upload database until they are handed to the service. */
public final class UploadQueue extends UploadComponent {
    public UploadQueue(MeasurementServiceImpl service) {
        super(service, 4);
    }

    void add(Bundle record) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeBundle(record);
            ContentValues values = new ContentValues();
            values.put("data", parcel.marshall());
            // The copied timestamp is the column deleteExpiredData compares. A record without one
            // gets 0 from getLong and is dropped at the next prune.
            values.put("timestamp_millis", record.getLong("timestamp_millis"));
            service.uploadController.getDatabase().insert("queue", null, values);
        } finally {
            parcel.recycle();
        }
    }

    /** Takes every queued record out of the database, oldest first. */
    List<Bundle> takeAll() {
        SQLiteDatabase database = service.uploadController.getDatabase();
        List<Bundle> records = new ArrayList<>();
        database.beginTransaction();
        // Sorting by rowid reads rows in the order add inserted them.
        try (Cursor cursor = database.query("queue", new String[]{"data"}, null, null, null, null, "rowid")) {
            while (cursor.moveToNext()) {
                byte[] data = cursor.getBlob(0);
                Parcel parcel = Parcel.obtain();
                parcel.unmarshall(data, 0, data.length);
                // unmarshall leaves the position at the end of the data, so it is reset before the
                // Bundle is read.
                parcel.setDataPosition(0);
                records.add(parcel.readBundle(getClass().getClassLoader()));
                parcel.recycle();
            }
            // Deletes every row. Because this runs inside the transaction, an exception while
            // reading rolls back and leaves the queue intact.
            database.delete("queue", null, null);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return records;
    }
}
