package measurement;

/** What an event logger needs from the service it logs through. */
public interface MeasurementServiceHost {
    /** The runtime the service is attached to, or null before one is. */
    MeasurementAppContext getAttachedRuntime();

    /**
     * The worker thread of the attached runtime.
     */
    MeasurementScheduler scheduler();
}
