/*
 * Starts a HandlerThread of its own for each instance and posts through a Handler on that thread's
 * looper; checkOnWorkerThread throws for callers on any other thread.
 */
package measurement;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/** Runs the runtime's work, in the order posted, on its own worker thread. */
public final class MeasurementScheduler extends RuntimeComponent {
    final Handler handler;

    public MeasurementScheduler(MeasurementAppContext app) {
        super(app);
        HandlerThread thread = new HandlerThread("Measurement Worker");
        // The thread must be running before getLooper, which returns null for a thread not yet
        // started.
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public void post(Runnable task) {
        handler.post(task);
    }

    @Override
    public void checkOnWorkerThread() {
        if (Looper.myLooper() != handler.getLooper()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
