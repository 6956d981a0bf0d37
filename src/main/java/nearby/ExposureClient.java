/*
 * Connects to the exposure-notification service through its start action and makes an
 * ExposureService from each binder it receives. The descriptor comes from ExposureService, so the
 * client and its proxy agree.
 */
package nearby;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

/**
 * The connected exposure-notification client; its service is the exposure service proxy.
 */
public final class ExposureClient extends NearbyClient {
    public ExposureClient(Context context, Looper looper, ClientSettings settings, ConnectionCallbacks callbacks,
            OnConnectionFailedListener failedListener) {
        super(context, looper, settings, callbacks, failedListener, ExposureService.DESCRIPTOR,
                "com.google.android.gms.nearby.exposurenotification.START", ExposureService::new);
    }
}
