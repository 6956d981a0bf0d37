// Stand-in for Google Play services' client base (not served on Maven Central): a client of one
// service of the Play services app, whose getService() binds that service once and wraps its
// binder in the client's own service interface.
package com.google.android.gms.common.internal;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

public abstract class GmsClient implements Api.Client {
    private final Context context;
    private IInterface service;

    public GmsClient(Context context, Looper looper, int serviceId, ClientSettings settings,
            ConnectionCallbacks callbacks, OnConnectionFailedListener failedListener) {
        // Keeps only the context; Play services also uses the looper, settings and connection
        // callbacks.
        this.context = context;
    }

    public abstract IInterface createServiceInterface(IBinder binder);

    public abstract String getServiceDescriptor();

    public abstract String getStartServiceAction();

    public final Context getContext() {
        return context;
    }

    public final IInterface getService() {
        synchronized (this) {
            if (service == null) {
                service = createServiceInterface(PlayServicesApp.bind(getStartServiceAction(), getServiceDescriptor()));
            }
            return service;
        }
    }

    /** Lets go of the bound service; the next getService() binds it again. */
    public final void disconnect() {
        synchronized (this) {
            service = null;
        }
    }
}
