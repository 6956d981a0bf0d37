/*
 * Tracks the app's foreground activity through the activity lifecycle callbacks. On each resume it
 * also hands the activity to the registered listeners. One registrar is kept per process in
 * instance, and current and listeners are changed only under lock. The activity is held weakly and
 * cleared on pause or destroy, so a foreground lookup returns null between activities.
 */
package gamesclient;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

/** Keeps the process's foreground activity and hands each resumed one to the listeners. */
public final class LifecycleRegistrar implements Application.ActivityLifecycleCallbacks {
    /**
     * Holds the process-wide registrar that getInstance creates on first use.
     */
    public static final AtomicReference instance = new AtomicReference();

    public final Application application;
    public final Application.ActivityLifecycleCallbacks callbacks = this;
    public final Object lock = new Object();
    public final ArrayList listeners = new ArrayList();
    public boolean registered;
    /**
     * A weak reference keeps a finished activity from being held in memory, so the lookup can
     * yield null even without a pause.
     */
    public WeakReference current = new WeakReference(null);

    public LifecycleRegistrar(Application application) {
        this.application = application;
    }

    public static LifecycleRegistrar getInstance(Application application) {
        if (instance.get() == null) {
            // Two racing callers may each build a registrar, but compareAndSet keeps only the
            // first, and both return that one.
            instance.compareAndSet(null, new LifecycleRegistrar(application));
        }
        return (LifecycleRegistrar) instance.get();
    }

    public static LifecycleRegistrar forApplication(Application application) {
        return getInstance(application);
    }

    public Activity getCurrentActivity() {
        return (Activity) current.get();
    }

    public Activity getForegroundActivity() {
        return getCurrentActivity();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        ArrayList copy;
        synchronized (lock) {
            current = new WeakReference(activity);
            // Listeners are copied under the lock and called outside it, so a listener can add or
            // remove listeners without deadlock or a concurrent modification error.
            copy = new ArrayList(listeners);
        }
        for (Object listener : copy) {
            ((ActivityListener) listener).onActivityAvailable(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        synchronized (lock) {
            // Clears only if the paused activity is still the current one, so a late pause of an
            // older activity does not erase a newer resumed one.
            if (current.get() == activity) {
                current = new WeakReference(null);
            }
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Destruction clears the current activity in the same way, for an activity that is
        // destroyed without a pause first.
        onActivityPaused(activity);
    }

    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
    @Override public void onActivityStarted(Activity activity) {}
    @Override public void onActivityStopped(Activity activity) {}
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
}
