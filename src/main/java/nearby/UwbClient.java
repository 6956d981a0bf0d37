/*
 * Connects to the Nearby UWB service through its start action and makes a UwbService proxy from
 * each binder. UwbService's descriptor is used for both the client and the proxy, so the two
 * match.
 */
package nearby;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

/**
 * The connected Nearby UWB client; its service is the UWB service proxy.
 */
public final class UwbClient extends NearbyClient {
    public UwbClient(Context context, Looper looper, ClientSettings settings, ConnectionCallbacks callbacks,
            OnConnectionFailedListener failedListener) {
        super(context, looper, settings, callbacks, failedListener, UwbService.DESCRIPTOR,
                "com.google.android.gms.nearby.uwb.service.START", UwbService::new);
    }
}
