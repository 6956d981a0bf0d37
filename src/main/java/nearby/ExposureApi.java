/*
 * Registers the exposure-notification API with Play services' Api machinery. Its builder makes an
 * ExposureClient for each connection, and the ClientKey identifies that client.
 */
package nearby;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

/**
 * The exposure-notification API, whose connected client is an ExposureClient.
 */
public final class ExposureApi {
    public static final Api API = new Api("Nearby.EXPOSURE_NOTIFICATION_API", new Api.AbstractClientBuilder() {
        @Override
        public Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object options,
                ConnectionCallbacks callbacks, OnConnectionFailedListener failedListener) {
            // The options argument is not passed on; the client gets only the context, looper,
            // settings and both listeners.
            return new ExposureClient(context, looper, settings, callbacks, failedListener);
        }
    }, new Api.ClientKey());

    /**
     * The class holds only the static API and is never instantiated.
     */
    private ExposureApi() {
    }
}
