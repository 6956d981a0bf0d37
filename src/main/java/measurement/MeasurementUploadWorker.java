package measurement;

/** The target of the upload task (dispatch.TaskDispatcher kind 12) that starts the service's uploads. */
public final class MeasurementUploadWorker {
    /**
     * The service whose uploads the task starts.
     */
    public final MeasurementServiceImpl service;

    public MeasurementUploadWorker(MeasurementServiceImpl service) {
        this.service = service;
    }
}
