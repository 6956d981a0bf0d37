package measurement;

import com.google.android.gms.internal.ads.g6;

/** Tracks whether the session's app is in the background and flushes its engagement time. */
public final class SessionTracker extends RuntimeComponent {
    public boolean inBackground;
    /** Flushes engagement time; its c is the timer that does so once it fires. */
    public final g6 flushHandler = new g6();

    public SessionTracker(MeasurementAppContext app) {
        super(app);
        // Kind 2 with this tracker as owner makes the timer's run call back into flushHandler.
        flushHandler.c = new SessionTimer(this, app, 2);
    }

    /** A new session starts in the foreground. */
    public void reset() {
        checkOnWorkerThread();
        // Cleared on the worker thread, the same thread the other components read it on.
        inBackground = false;
    }
}
