package measurement;

/** Started on its own thread; kind 3 (the one built) hands a new trigger observer to the worker. */
public final class TriggerTask implements Runnable {
    private final MeasurementTriggerHelper helper;

    public TriggerTask(MeasurementTriggerHelper helper, int kind) {
        // kind is not stored, so every task behaves the same.
        this.helper = helper;
    }

    @Override
    public void run() {
        // Posting moves registerNext onto the worker thread it checks for.
        helper.app.scheduler.post(new TriggerObserver(helper));
    }
}
