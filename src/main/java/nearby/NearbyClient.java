/*
 * Supplies each Nearby client with what GmsClient asks of a subclass: the proxy to wrap the
 * service binder in, the service descriptor, and the start action. Subclasses pass these to the
 * constructor, and the overrides return them unchanged.
 */
package nearby;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

import java.util.function.Function;

/**
 * Connected client of one Nearby service, found by its start action and spoken to through the
 * descriptor its service proxy writes.
 */
public abstract class NearbyClient extends GmsClient {
    private final String descriptor;
    private final String action;
    private final Function<IBinder, IInterface> proxy;

    NearbyClient(Context context, Looper looper, ClientSettings settings, ConnectionCallbacks callbacks,
            OnConnectionFailedListener failedListener, String descriptor, String action, Function<IBinder, IInterface> proxy) {
        super(context, looper, 0, settings, callbacks, failedListener);
        this.descriptor = descriptor;
        this.action = action;
        this.proxy = proxy;
    }

    @Override
    public IInterface createServiceInterface(IBinder binder) {
        // Called with the service's binder; the subclass's function, for example UwbService::new,
        // builds the proxy around it.
        return proxy.apply(binder);
    }

    @Override
    public String getServiceDescriptor() {
        return descriptor;
    }

    @Override
    public String getStartServiceAction() {
        return action;
    }
}
