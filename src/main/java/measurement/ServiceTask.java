/*
 * Marshals one record into a Parcel and sends it as a one-way binder transaction whose code is the
 * kind. The sender does not wait for a reply, and a RemoteException is only logged.
 */
package measurement;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** Sends one record to the connected service: kind 1 the app metadata, kind 2 a logged event or property. */
public final class ServiceTask implements Runnable {
    private final MeasurementEventHelper helper;
    private final Object payload;
    private final int kind;

    public ServiceTask(MeasurementEventHelper helper, Object payload, int kind) {
        this.helper = helper;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public void run() {
        // AppMetadata is converted to a Bundle. Any other payload is cast to Bundle and throws
        // ClassCastException if it is not one.
        Bundle bundle = payload instanceof AppMetadata ? ((AppMetadata) payload).toBundle() : (Bundle) payload;
        Parcel data = Parcel.obtain();
        try {
            data.writeBundle(bundle);
            helper.service.transact(kind, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            helper.app.logger.error.logWithValue(e, "Failed to send to the service");
        } finally {
            // Recycled on every path, including after a RemoteException.
            data.recycle();
        }
    }
}
