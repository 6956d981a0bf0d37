/*
 * Client builder registered with the recall Api. buildClient casts the options to NoOptions, does
 * not use them, and returns a GamesGmsClient for the given context, looper, settings and
 * callbacks, always passing 1 as the third argument.
 */
package games.bridge;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

public final class GamesClientBuilder2 extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(
            Context context,
            Looper looper,
            com.google.android.gms.common.internal.ClientSettings clientSettings,
            Object apiOptions,
            ConnectionCallbacks connectionCallbacks,
            OnConnectionFailedListener onConnectionFailedListener) {
        Api.ApiOptions.NoOptions noOptions = (Api.ApiOptions.NoOptions) apiOptions;
        return new GamesGmsClient(context, looper, 1, clientSettings,
                connectionCallbacks, onConnectionFailedListener);
    }
}
