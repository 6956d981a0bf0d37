package measurement;

/**
 * Base of the measurement runtime's components. Each keeps the runtime it belongs to and checks
 * that it is used on the worker thread and only after it was initialized.
 */
public abstract class RuntimeComponent {
    /** The one runtime, under each of the names its callers read it by. */
    public final MeasurementAppContext runtime, app, owner, host;
    /**
     * volatile, so a thread other than the initializing one sees the flag once it is set.
     */
    private volatile boolean initialized;

    protected RuntimeComponent(MeasurementAppContext runtime) {
        this.runtime = runtime;
        this.app = runtime;
        this.owner = runtime;
        this.host = runtime;
    }

    public final boolean isInitialized() {
        return initialized;
    }

    public final void initialize() {
        onInitialize();
        // Set only after onInitialize returns: a hook that throws leaves the component
        // uninitialized, and checkInitialized fails inside the hook itself.
        initialized = true;
    }

    protected void onInitialize() {
    }

    public final void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public void checkOnWorkerThread() {
        app.scheduler.checkOnWorkerThread();
    }
}
