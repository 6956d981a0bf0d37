package measurement;

/** The upload service's handle to its runnable uploads; the service keeps one per initialization. */
public final class MeasurementUploadRunnable {
    /**
     * Nothing from the service is kept.
     */
    public MeasurementUploadRunnable(MeasurementServiceImpl service) {
    }
}
