package measurement;

/** Kind 0 (the one built): once connected, runs the work that waited for the service, in order. */
public final class EventHelperTask implements Runnable {
    private final MeasurementEventHelper helper;

    /**
     * kind is not kept; every instance runs the same steps.
     */
    public EventHelperTask(MeasurementEventHelper helper, int kind) {
        this.helper = helper;
    }

    @Override
    public void run() {
        helper.onConnected();
        helper.app.logger.verbose.logWithValue(helper.pending.size(), "Connected to service. Running queued tasks");
        // Stops if the service drops partway through. The remaining tasks stay queued for the next
        // connection.
        for (Runnable task; helper.isConnected() && (task = helper.pending.poll()) != null; ) {
            task.run();
        }
    }
}
