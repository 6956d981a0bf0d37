/*
 * Binds to the games service for Recall.API, using the same start action as the other games
 * clients. When the connection comes up, its binder is wrapped in a DefaultGamesService that
 * carries the recall descriptor. The service id comes from the caller and is passed through to
 * GmsClient unchanged.
 */
package games.bridge;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.GmsClient;

/** The connected Recall.API client; its service is the sign-in service. */
public final class GamesGmsClient extends GmsClient {
    /**
     * Only the descriptor tells this client apart from the others that share the start action.
     */
    public static final String DESCRIPTOR = "com.google.android.gms.games.internal.recall.IRecallService";

    public GamesGmsClient(Context context, Looper looper, int serviceId,
            com.google.android.gms.common.internal.ClientSettings settings,
            ConnectionCallbacks callbacks, OnConnectionFailedListener failedListener) {
        super(context, looper, serviceId, settings, callbacks, failedListener);
    }

    @Override
    public IInterface createServiceInterface(IBinder binder) {
        // GmsClient calls this once the binder is available; each connection gets a new wrapper.
        return new DefaultGamesService(binder, DESCRIPTOR, 0);
    }

    @Override
    public String getServiceDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public String getStartServiceAction() {
        return "com.google.android.gms.games.service.START";
    }
}
