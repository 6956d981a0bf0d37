/*
 * Binds to the Nearby Connections service through its start action. Each returned binder is
 * wrapped in a generic BinderProxy under this class's descriptor.
 */
package nearby;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

import games.bridge.BinderProxy;

/**
 * The connected Nearby Connections client that connections operations and client actions run on.
 */
public final class ConnectionsClient extends NearbyClient {
    /**
     * The client and the proxy both use this one constant, so their descriptors always match.
     */
    public static final String DESCRIPTOR = "nearby.ConnectionsService";

    public ConnectionsClient(Context context, Looper looper, ClientSettings settings, ConnectionCallbacks callbacks,
            OnConnectionFailedListener failedListener) {
        super(context, looper, settings, callbacks, failedListener, DESCRIPTOR,
                "com.google.android.gms.nearby.connection.service.START", binder -> new BinderProxy(binder, DESCRIPTOR, 0));
    }
}
