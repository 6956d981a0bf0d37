/*
 * Builds one app's measurement runtime in a fixed order, initializing each runtime component as
 * soon as it is created and before the next is constructed, and exposes the parts as fields, some
 * under two names. Its static checks let components assert that a dependency exists and, for
 * runtime components, that it has been initialized.
 */
package measurement;

import android.content.Context;

import clock.DefaultClock;

/** The measurement runtime of one app: its worker, logger, settings and helpers. */
public final class MeasurementAppContext {
    public final Context context;
    public final DefaultClock clock = new DefaultClock();
    public final MeasurementScheduler scheduler;
    /** The logger; the ads bridge reads it as diagnostics. */
    public final MeasurementLogger logger, diagnostics;
    public final MeasurementConfig config = new MeasurementConfig();
    /** The stored settings; trigger registration reads them as persistedConfig. */
    public final MeasurementPreferences preferences, persistedConfig;
    public final MeasurementUtils utils;
    /**
     * Field initializers run before the constructor body, so this helper may keep the runtime but
     * must not read scheduler or any later field while it is being built.
     */
    public final MeasurementAppBackgroundHelper backgroundHelper = new MeasurementAppBackgroundHelper(this);
    public final SessionTracker tracker;
    public final SessionManager sessionManager;
    public final MeasurementTriggerHelper triggerHelper;
    public final MeasurementServiceImpl service;
    public final SessionTimer uploadScheduler;
    private final MeasurementEventHelper eventHelper;

    public MeasurementAppContext(Context context) {
        // Holds the application context rather than the one passed in, so the runtime does not
        // keep an activity alive.
        this.context = context.getApplicationContext();
        scheduler = start(new MeasurementScheduler(this));
        logger = start(new MeasurementLogger(this));
        diagnostics = logger;
        preferences = start(new MeasurementPreferences(this));
        persistedConfig = preferences;
        utils = start(new MeasurementUtils(this));
        tracker = start(new SessionTracker(this));
        sessionManager = start(new SessionManager(this));
        triggerHelper = start(new MeasurementTriggerHelper(this));
        eventHelper = start(new MeasurementEventHelper(this));
        // The service is built without start, since it does not extend RuntimeComponent.
        service = new MeasurementServiceImpl(this);
        uploadScheduler = new SessionTimer(service, this, 0);
    }

    private static <T extends RuntimeComponent> T start(T component) {
        component.initialize();
        return component;
    }

    public MeasurementEventHelper getEventHelper() {
        return eventHelper;
    }

    public SessionTracker getSessionHelper() {
        return tracker;
    }

    /**
     * Read from storage on each call; true until measurement_enabled is first written.
     */
    public boolean isEnabled() {
        return preferences.measurementEnabled.get();
    }

    /**
     * The version is left null because getAppInfo is asked not to look it up.
     */
    public AppMetadata identity() {
        return eventHelper.getAppInfo(false);
    }

    public static void ensureNotNull(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /** A missing component, or a runtime component not yet initialized, is a programming error. */
    public static void ensureReady(Object component) {
        ensureNotNull(component);
        // A non-null object that is not a RuntimeComponent always passes; an uninitialized runtime
        // component throws, naming its simple class.
        if (component instanceof RuntimeComponent && !((RuntimeComponent) component).isInitialized()) {
            throw new IllegalStateException("Component not initialized: " + component.getClass().getSimpleName());
        }
    }

    // The same check under each name the callers use.
    public static void ensureInitialized(Object component) { ensureReady(component); }
    public static void ensureStarted(Object component) { ensureReady(component); }
    public static void checkPreferences(Object component) { ensureReady(component); }
    public static void checkLogger(Object component) { ensureReady(component); }
    public static void checkHelper(Object component) { ensureReady(component); }
    public static void requireLogger(Object component) { ensureReady(component); }
    public static void requireStore(Object component) { ensureReady(component); }
}
