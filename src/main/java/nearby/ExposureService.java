package nearby;

import android.os.IBinder;

import games.bridge.BinderProxy;

/**
 * Proxy to the exposure-notification service that the connected ExposureClient hands out from getService().
 */
public final class ExposureService extends BinderProxy {
    /**
     * Written by the proxy and returned as the client's service descriptor.
     */
    public static final String DESCRIPTOR = "nearby.ExposureService";

    public ExposureService(IBinder binder) {
        super(binder, DESCRIPTOR, 0);
    }
}
