package measurement;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.IBinder;

import java.util.ArrayDeque;
import java.util.Queue;

/** The client of the measurement service on the device: binds to it and runs work against it. */
public final class MeasurementEventHelper extends RuntimeComponent {
    /**
     * Bound by explicit component in this app's own package.
     */
    static final String SERVICE = "com.google.android.gms.measurement.AppMeasurementService";

    /** The bound service; set when the connection reports it, cleared on a disconnect. */
    volatile IBinder service;
    /**
     * An unsynchronized ArrayDeque; runOnService adds to it only after checking it is on the
     * worker thread.
     */
    final Queue<Runnable> pending = new ArrayDeque<>();
    private final MeasurementServiceConnection connection = new MeasurementServiceConnection(this);
    /**
     * True while a bind is outstanding, so later tasks queue without binding again.
     */
    private boolean connecting;

    public MeasurementEventHelper(MeasurementAppContext app) {
        super(app);
    }

    public boolean isConnected() {
        return service != null;
    }

    /** Runs the task now when connected; otherwise keeps it for the connection and binds. */
    public void runOnService(Runnable task) {
        checkOnWorkerThread();
        if (isConnected()) {
            task.run();
            return;
        }
        pending.add(task);
        if (!connecting) {
            Context context = app.context;
            // If bindService returns false, connecting stays false. The task stays queued, and the
            // next runOnService tries to bind again.
            connecting = context.bindService(new Intent().setComponent(new ComponentName(context, SERVICE)), connection, Context.BIND_AUTO_CREATE);
        }
    }

    void onConnected() {
        checkOnWorkerThread();
        connecting = false;
    }

    public void handleServiceDisconnected(ComponentName name) {
        checkOnWorkerThread();
        // Tasks still in pending stay there and run after the next connect.
        service = null;
        connecting = false;
        app.logger.verbose.logWithValue(name, "Disconnected from device MeasurementService");
    }

    /** The app's id and, when asked for, its version name. */
    public AppMetadata getAppInfo(boolean withVersion) {
        Context context = app.context;
        String version = null;
        if (withVersion) {
            try {
                // Flags 0: only versionName is read.
                version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                version = null;
            }
        }
        return new AppMetadata(context.getPackageName(), version);
    }
}
