package hsdp;

import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;

import dispatch.TaskDispatcher;

/**
 * Keeps the connection to the HSDP service. Its work runs on handler; onDisconnected runs when a
 * connected service goes away, by disconnect or by the death of its process.
 */
public final class ServiceConnectionManager {
    public final Handler handler;
    public final ServiceConnectionHandler connection = new ServiceConnectionHandler(this);
    public final IBinder.DeathRecipient deathRecipient;
    private final Runnable onDisconnected;
    /**
     * Set on handler once linkToDeath succeeds; it wraps the binder the connection reported.
     */
    public IInterface service;
    /** Set by whoever binds connection to the service. */
    public boolean bound;

    public ServiceConnectionManager(Handler handler, Runnable onDisconnected) {
        this.handler = handler;
        this.onDisconnected = onDisconnected;
        // Death notices arrive on a binder thread, so this only posts. The work then runs on
        // handler, like a disconnect.
        this.deathRecipient = () -> handler.post(new TaskDispatcher(20, connection));
    }

    public void notifyDisconnected() {
        onDisconnected.run();
    }
}
