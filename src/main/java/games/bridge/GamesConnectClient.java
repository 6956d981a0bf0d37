/*
 * Binds to the GamesConnect games service through the shared start action. When the connection
 * comes up, the client wraps its binder in a BinderProxy that carries the GamesConnect descriptor.
 * GmsClient keeps that proxy as the service used for sign-in steps and server access requests.
 */
package games.bridge;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

/** The connected GamesConnect.API client; its service takes sign-in steps and server access requests. */
public final class GamesConnectClient extends GmsClient {
    /**
     * Must equal the interface token the remote service expects, or it rejects the requests.
     */
    public static final String DESCRIPTOR = "com.google.android.gms.games.internal.connect.IGamesConnectService";

    public GamesConnectClient(Context context, Looper looper, ClientSettings settings, GamesConnectOptions options,
            ConnectionCallbacks callbacks, OnConnectionFailedListener failedListener) {
        // The service id is fixed at 1 here, while GamesGmsClient takes it from its caller.
        super(context, looper, 1, settings, callbacks, failedListener);
    }

    @Override
    public IInterface createServiceInterface(IBinder binder) {
        // Called by GmsClient with the service's binder once it is connected; the proxy it returns
        // is what getService hands out.
        return new BinderProxy(binder, DESCRIPTOR, 0);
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
