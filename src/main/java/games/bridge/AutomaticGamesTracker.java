/*
 * Starts or joins the shared sign-in attempt each time an activity of the app is resumed.
 * AuthManager.execute hands the request to RequestTracker.taskFor. There, a compare-and-set from
 * state 0 to 1 sends the first sign-in step only for the first resume of an attempt, so later
 * resumes share the running attempt instead of starting parallel sign-ins.
 */
package games.bridge;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Starts the shared automatic sign-in whenever an activity of the app is resumed. */
public final class AutomaticGamesTracker implements Application.ActivityLifecycleCallbacks {
    public final Application application;
    public final AuthManager authManager;
    public boolean watching;

    public AutomaticGamesTracker(Application application, AuthManager authManager) {
        this.application = application;
        this.authManager = authManager;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // The returned task is not kept; the call matters only because it starts the attempt when
        // the tracker is still at state 0.
        AuthManager.execute(new AuthRequest(authManager));
    }

    /**
     * The remaining lifecycle callbacks are required by the interface and do nothing here.
     */
    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
    @Override public void onActivityStarted(Activity activity) {}
    @Override public void onActivityPaused(Activity activity) {}
    @Override public void onActivityStopped(Activity activity) {}
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
    @Override public void onActivityDestroyed(Activity activity) {}
}
