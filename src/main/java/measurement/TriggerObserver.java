package measurement;

/** On the worker thread, becomes the helper's observer and registers the pending triggers, unless cancelled first. */
public final class TriggerObserver implements Runnable {
    private final MeasurementTriggerHelper helper;
    /**
     * volatile, because cancel may come from a thread other than the worker that runs this.
     */
    private volatile boolean cancelled;

    TriggerObserver(MeasurementTriggerHelper helper) {
        this.helper = helper;
    }

    public void cancel() {
        cancelled = true;
    }

    @Override
    public void run() {
        // Cancelling works only before this runs; after that the observer is set and registration
        // has started.
        if (!cancelled) {
            helper.observer = this;
            helper.registerNext();
        }
    }
}
