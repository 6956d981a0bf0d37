package nearby;

import android.os.IBinder;

import games.bridge.BinderProxy;

/**
 * Proxy to the UWB service that the connected UwbClient hands out from getService().
 */
public final class UwbService extends BinderProxy {
    /**
     * Written by the proxy and returned as the client's service descriptor.
     */
    public static final String DESCRIPTOR = "nearby.UwbService";

    public UwbService(IBinder binder) {
        super(binder, DESCRIPTOR, 0);
    }
}
