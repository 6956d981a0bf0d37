package measurement;

import android.os.SystemClock;

import dispatch.TaskDispatcher;

/**
 * Runs once on the worker thread after a delay; scheduling again replaces the pending run. Kind 0
 * starts the service's uploads, kind 1 retries trigger registration, kind 2 flushes a session's
 * engagement time.
 */
public final class SessionTimer implements Runnable {
    private final Object owner;
    private final MeasurementAppContext app;
    private final int kind;

    public SessionTimer(Object owner, MeasurementAppContext app, int kind) {
        this.owner = owner;
        this.app = app;
        this.kind = kind;
    }

    public void schedule(long delayMillis) {
        // Removing this instance first means scheduling twice leaves only one queued run.
        cancel();
        // A negative delay becomes 0, so the run comes at the handler's next turn.
        app.scheduler.handler.postDelayed(this, Math.max(0L, delayMillis));
    }

    public void cancel() {
        app.scheduler.handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        if (kind == 1) {
            ((MeasurementTriggerHelper) owner).registerNext();
        } else if (kind == 2) {
            ((SessionTracker) owner).flushHandler.b(SystemClock.elapsedRealtime(), false, false);
        } else {
            // Any kind other than 1 or 2 lands here, so owner must then be a
            // MeasurementServiceImpl.
            new TaskDispatcher(((MeasurementServiceImpl) owner).uploadWorker, false).run();
        }
    }
}
