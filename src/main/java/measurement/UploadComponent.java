package measurement;

import i4.RuntimeComponent;

/**
 * A part of the upload service. Building one counts it as registered, initializing it as
 * initialized, so the service can tell whether all of them came up. kind 1 is the plain one the
 * service builds; the others name their own.
 */
public class UploadComponent extends RuntimeComponent {
    public final MeasurementServiceImpl service;
    public final int kind;

    public UploadComponent(MeasurementServiceImpl service, int kind) {
        super(service.getAttachedRuntime());
        this.service = service;
        this.kind = kind;
        service.registeredComponents++;
    }

    @Override
    protected void onInitialize() {
        service.initializedComponents++;
    }
}
