package measurement;

/** The app went to the background at backgroundedAt (wall clock) and elapsedRealtime. */
public final class BackgroundEvent {
    public final MeasurementAppContext owner;
    /**
     * Both times come from the same pause. elapsedRealtime ignores wall-clock changes and keeps
     * counting in deep sleep.
     */
    public final long elapsedRealtime;
    public final long backgroundedAt;

    public BackgroundEvent(MeasurementAppContext owner, long elapsedRealtime, long backgroundedAt) {
        this.owner = owner;
        this.elapsedRealtime = elapsedRealtime;
        this.backgroundedAt = backgroundedAt;
    }
}
