/*
 * A Games.API client that sends its calls one-way to the connected games service. Both load and
 * performRequest go through request, which writes the call's arguments to a parcel. The parcel
 * also carries a TaskCallback binder, which completes the caller's TaskCompletionSource when the
 * service answers, and a binder that carries the current popup location. The location is read from
 * the activity listener each time a call is made.
 */
package gamesclient;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.games.zzi;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.tasks.TaskDispatcher;
import games.bridge.GamesCallbackStub;
import games.bridge.PopupLocationParcel;

import java.util.concurrent.atomic.AtomicReference;

/** The connected Games.API client; its task dispatcher holds the batched event counts. */
public final class GamesClient extends GmsClient {
    public final ActivityListener activityListener = new ActivityListener();
    /**
     * The same object as activityListener, under a second name; request reads the popup location
     * through this field.
     */
    public final ActivityListener popupManager = activityListener;
    public final TaskDispatcher taskDispatcher;

    public GamesClient(Context context, Looper looper, ClientSettings settings, zzi options,
            ConnectionCallbacks callbacks, OnConnectionFailedListener failedListener) {
        super(context, looper, 1, settings, callbacks, failedListener);
        this.taskDispatcher = new TaskDispatcher(new AtomicReference(), 0, this);
    }

    @Override
    public IInterface createServiceInterface(IBinder binder) {
        return new GamesServiceBinder(binder);
    }

    @Override
    public String getServiceDescriptor() {
        return GamesServiceBinder.DESCRIPTOR;
    }

    @Override
    public String getStartServiceAction() {
        return "com.google.android.gms.games.service.START";
    }

    public void load(TaskCompletionSource source, String name, int count, boolean forceReload, boolean enabled) {
        // The transaction code 6715 picks the service operation, and the same code goes to the
        // callback.
        request(6715, source, name, count, forceReload, enabled);
    }

    public void performRequest(TaskCompletionSource source, String id, int span, boolean forceReload, boolean enabled) {
        request(6716, source, id, span, forceReload, enabled);
    }

    /**
     * Requires a connected client, because getService supplies the binder proxy and its interface
     * token.
     */
    private void request(int code, TaskCompletionSource source, String name, int value, boolean first, boolean second) {
        GamesServiceBinder service = (GamesServiceBinder) getService();
        Parcel data = service.obtainData();
        data.writeStrongBinder(new TaskCallback(source, code));
        data.writeString(name);
        // The order of the writes is the wire layout the service reads; for example, load(source,
        // "x", 25, true, false) writes "x", then 25, 1 and 0 after the callback binder.
        data.writeInt(value);
        data.writeInt(first ? 1 : 0);
        data.writeInt(second ? 1 : 0);
        // The service asks this binder where to show its popups.
        data.writeStrongBinder(new GamesCallbackStub(new PopupLocationParcel(popupManager.location)));
        // The call returns at once; the result arrives later through TaskCallback, and the data
        // parcel is recycled by the send.
        service.transactOneWay(code, data);
    }
}
