package measurement;

/**
 * A part of the upload service. Building one counts it as registered, initializing it as
 * initialized, so the service can tell whether all of them came up. The kind only names which
 * part it is (1 the plain one the service builds).
 */
public class UploadComponent extends RuntimeComponent {
    public final MeasurementServiceImpl service;

    public UploadComponent(MeasurementServiceImpl service, int kind) {
        super(service.getAttachedRuntime());
        this.service = service;
        // Counted when built, before initialize, so a part that is built but never initialized
        // leaves the two counts unequal.
        service.registeredComponents++;
    }

    @Override
    protected void onInitialize() {
        // An override of onInitialize must call super, or the part never counts as initialized.
        service.initializedComponents++;
    }
}
