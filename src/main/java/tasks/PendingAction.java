package tasks;

import android.app.Activity;

import gamesclient.ActivityListener;
import gamesclient.LifecycleRegistrar;

/**
 * Runs on the main thread: mode 5 hands the registrar's current activity, if any, to a listener
 * that was attached off the main thread.
 */
public final class PendingAction implements Runnable {
    public final LifecycleRegistrar registrar;
    public final ActivityListener listener;

    public PendingAction(LifecycleRegistrar registrar, int mode, ActivityListener listener) {
        this.registrar = registrar;
        this.listener = listener;
    }

    @Override
    public void run() {
        // Read when run, so it is the activity current then, not when posted.
        Activity activity = registrar.getCurrentActivity();
        // With no current activity, the listener is not called or retried.
        if (activity != null) {
            listener.onActivityAvailable(activity);
        }
    }
}
