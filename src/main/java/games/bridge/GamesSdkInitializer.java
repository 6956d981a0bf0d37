/*
 * Sets up a process-wide SDK singleton on the first initialize call, using double-checked locking
 * on the instance reference. It resolves the Application and gets or creates the shared
 * AuthenticatorStore. Building the initializer starts measurement and registers its lifecycle
 * callbacks. It then starts a shortcuts thread and registers the tracker's and the registrar's
 * lifecycle callbacks, each guarded by its own flag. The initialized flag is set at the end of
 * every call, and getApplication refuses to run until it is true.
 */
package games.bridge;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;

import dispatch.TaskDispatcher;
import shortcuts.ExecutorPool;
import gamesclient.LifecycleRegistrar;
import measurement.MeasurementAppContext;

import java.util.concurrent.atomic.AtomicReference;

public final class GamesSdkInitializer {
    /**
     * Holds the single GamesSdkInitializer, and initialize also locks on it.
     */
    public static final AtomicReference instance = new AtomicReference();

    /**
     * Set true after every initialize call, including calls that find the instance already built.
     */
    public static boolean initialized = false;

    public final Application application;
    /** The process's measurement runtime, set going with the SDK. */
    public final MeasurementAppContext measurement;

    public GamesSdkInitializer(
        Application app,
        AuthenticatorStore store,
        LifecycleRegistrar registrar,
        ExecutorPool pool)
    {
        this.application = app;
        measurement = new MeasurementAppContext(app);
        // Kind 16 is posted first, so the worker runs it before any upload the callbacks schedule.
        measurement.scheduler.post(new TaskDispatcher(measurement.service, pool));
        // Registering the background helper lets the measurement runtime receive the application's
        // activity lifecycle events.
        app.registerActivityLifecycleCallbacks(measurement.backgroundHelper);
    }

    public static void initialize(Context context) {
        Preconditions.checkArgument(context != null);
        AtomicReference instanceRef = instance;
        if (instanceRef.get() == null) {
            // The second null check under the lock means two threads that both passed the outer
            // check still build only one instance.
            synchronized (instanceRef) {
                if (instanceRef.get() == null) {
                    Context applicationContext = context.getApplicationContext();
                    // Falls back to the given context when there is no application context, and
                    // the cast throws ClassCastException if that context is not an Application.
                    Application app = applicationContext != null
                        ? (Application) applicationContext : (Application) context;

                    AtomicReference storeRef = AuthenticatorStore.instance;
                    AuthenticatorStore store = (AuthenticatorStore) storeRef.get();
                    if (store == null) {
                        AuthManager authManager = ClientHolder.getInstance(app);
                        store = new AuthenticatorStore(app, authManager);
                        // Retries while the swap fails and the slot is still empty, and stops once
                        // this store or another thread's store is in place.
                        while (!storeRef.compareAndSet(null, store) && storeRef.get() == null) {}
                        // Rereads the slot so that every caller uses whichever store won the race,
                        // not necessarily the one built here.
                        store = (AuthenticatorStore) storeRef.get();
                        Preconditions.checkNotNull(store);
                    }

                    LifecycleRegistrar registrar =
                        LifecycleRegistrar.forApplication(app);
                    ExecutorPool pool = new ExecutorPool(context, 4);

                    // The instance is published before the shortcuts thread starts and before the
                    // remaining callbacks are registered.
                    instanceRef.set(
                        new GamesSdkInitializer(app, store, registrar, pool));

                    TaskDispatcher shortcutsTask = new TaskDispatcher(27, pool);
                    new Thread(shortcutsTask, "initialize-shortcuts").start();

                    GamesUtils.logDebug("AutomaticGamesAuthenticator", "startWatching()");
                    AutomaticGamesTracker tracker = store.tracker;
                    // The watching flag stops the tracker from being registered twice if
                    // initialize reaches this point again.
                    if (!tracker.watching) {
                        Application application = tracker.application;
                        application.registerActivityLifecycleCallbacks(tracker);
                        tracker.watching = true;
                    }

                    // Holding the registrar's lock makes the registered check and the set happen
                    // as one step.
                    synchronized (registrar.lock) {
                        if (!registrar.registered) {
                            registrar.application.registerActivityLifecycleCallbacks(registrar.callbacks);
                            registrar.registered = true;
                        }
                    }
                }
            }
        }
        initialized = true;
    }

    /**
     * Throws IllegalStateException with the given message while initialized is false.
     */
    public static void checkInitialized() {
        Preconditions.checkState(
            initialized,
            "PlayGamesSdk has not been initialized. Ensure that PlayGamesSdk.initialize() has been called.");
    }

    public static Application getApplication() {
        checkInitialized();
        return ((GamesSdkInitializer) instance.get()).application;
    }
}
