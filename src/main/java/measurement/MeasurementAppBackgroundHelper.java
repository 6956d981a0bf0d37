package measurement;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;

import dispatch.TaskDispatcher;

import java.util.concurrent.atomic.AtomicBoolean;

import webview.feature.MultiTypeHandler;

/**
 * Whether the app is in the background, readable from any thread. As the app's activity callbacks
 * it hands a resume to the session steps, clearing the flag, and a pause to kind 15, which sets
 * it, each on the worker thread.
 */
public final class MeasurementAppBackgroundHelper implements Application.ActivityLifecycleCallbacks {
    public final AtomicBoolean inBackground = new AtomicBoolean();
    private final MeasurementAppContext app;

    MeasurementAppBackgroundHelper(MeasurementAppContext app) {
        this.app = app;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // The time is read on the calling thread, so a busy worker does not shift the session
        // time.
        long time = System.currentTimeMillis();
        app.scheduler.post(() -> {
            // Cleared before the session update, so the steps after it see the app in the
            // foreground.
            inBackground.set(false);
            new MultiTypeHandler(0, app.sessionManager).updateSessionState(time);
        });
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Both clocks are read at the pause itself, before posting, so a queued worker does not
        // delay them.
        app.scheduler.post(new TaskDispatcher(15, new BackgroundEvent(app, SystemClock.elapsedRealtime(), System.currentTimeMillis())));
    }

    /**
     * The other lifecycle events leave the background state unchanged.
     */
    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
    @Override public void onActivityStarted(Activity activity) {}
    @Override public void onActivityStopped(Activity activity) {}
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
    @Override public void onActivityDestroyed(Activity activity) {}
}
