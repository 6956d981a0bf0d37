package measurement;

/** The upload service's store; it only takes part in the initialization count. */
public final class UploadStore extends UploadComponent {
    public UploadStore(MeasurementServiceImpl service) {
        // Kind 3 only names this part; it adds no behavior.
        super(service, 3);
    }
}
