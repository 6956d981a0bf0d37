/*
 * Stores a connected binder in the event helper at once, then posts a kind-14 dispatcher task
 * holding a vt0 whose c is this connection; a disconnect posts a kind-13 task with this
 * connection.
 */
package measurement;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.google.android.gms.internal.ads.vt0;

import dispatch.TaskDispatcher;

/** Reports the device service's connection and loss to its event helper on the worker thread. */
public final class MeasurementServiceConnection implements ServiceConnection {
    public final MeasurementEventHelper eventHelper;

    MeasurementServiceConnection(MeasurementEventHelper eventHelper) {
        this.eventHelper = eventHelper;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // Set before posting, so isConnected is already true on any thread from here on.
        eventHelper.service = binder;
        vt0 connected = new vt0();
        connected.c = this;
        eventHelper.app.scheduler.post(new TaskDispatcher(14, connected));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        eventHelper.app.scheduler.post(new TaskDispatcher(13, this));
    }
}
