/*
 * Moves the HSDP service's binding callbacks onto the manager's handler. A disconnect posts the
 * same kind-20 dispatcher task, wrapping this handler, that the manager's death recipient posts.
 */
package hsdp;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import dispatch.TaskDispatcher;

/** The connection to the HSDP service; it hands each event to its manager's handler. */
public final class ServiceConnectionHandler implements ServiceConnection {
    public final ServiceConnectionManager manager;

    public ServiceConnectionHandler(ServiceConnectionManager manager) {
        this.manager = manager;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        manager.handler.post(() -> {
            try {
                // Linking comes before publishing, so the service is set only once death
                // notification is in place; if linking throws, service keeps its previous value.
                binder.linkToDeath(manager.deathRecipient, 0);
                manager.service = () -> binder;
            } catch (RemoteException e) {
                Log.e("ServiceConnMgrImpl", "linkToDeath failed", e);
            }
        });
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        manager.handler.post(new TaskDispatcher(20, this));
    }
}
