/*
 * Api client factory that builds a GamesConnectClient from the options given to the Api, expecting
 * them to be GamesConnectOptions.
 */
package games.bridge;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

public final class ClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object options,
                                        ConnectionCallbacks callbacks, OnConnectionFailedListener listener) {
        // The cast throws ClassCastException for any other options type; null passes through to
        // the client unchanged.
        GamesConnectOptions connectOptions = (GamesConnectOptions) options;
        return new GamesConnectClient(context, looper, settings, connectOptions, callbacks, listener);
    }
}
