/*
 * Games call that carries a name, a count and a flag and runs in two stages. An outer instance
 * submits itself through execute: mode 0 as a read under key 6715, any other mode as a write under
 * key 6721, each wrapping a fresh copy with mode 1 or 2. When the client is ready, accept runs
 * that copy. Mode 1 calls GamesClient.load, and any other mode writes the arguments into a parcel
 * and sends transaction 15001 with a TaskCallback.
 */
package games.bridge;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.games.GamesStatusUtils;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import gamesclient.GamesClient;
import gamesclient.GamesServiceBinder;
import gamesclient.TaskCallback;

import java.util.Objects;

public final class GamesCall implements ApiCall, RemoteCall {
    /**
     * In execute, 0 or other picks read or write; in accept, 1 or other picks load or the raw
     * binder call.
     */
    public final int mode;
    public final String name;
    public final int count;
    public final boolean enabled;

    public GamesCall(String name, int count, boolean enabled, int mode) {
        this.mode = mode;
        this.name = name;
        this.count = count;
        this.enabled = enabled;
    }

    /**
     * Sets the same fields as the first constructor, with count and enabled in swapped parameter
     * positions.
     */
    public GamesCall(String name, boolean enabled, int count, int mode) {
        this.mode = mode;
        this.name = name;
        this.enabled = enabled;
        this.count = count;
    }

    @Override
    public final Task execute(GoogleApi googleApi) {
        switch (mode) {
            case 0: {
                return googleApi.doRead(TaskApiCall.builder().run(new GamesCall(name, count, enabled, 1)).setMethodKey(6715).build());
            }
            default: {
                return googleApi.doWrite(TaskApiCall.builder().run(new GamesCall(name, enabled, count, 2)).setMethodKey(6721).build());
            }
        }
    }

    @Override
    public final void accept(Object clientObject, Object sourceObject) throws RemoteException {
        switch (mode) {
            case 1: {
                TaskCompletionSource source = (TaskCompletionSource) sourceObject;
                GamesClient client = (GamesClient) clientObject;
                client.load(source, name, count, false, enabled);
                return;
            }
            default: {
                TaskCompletionSource source = (TaskCompletionSource) sourceObject;
                GamesClient client = (GamesClient) clientObject;

                Objects.requireNonNull(client);
                try {
                    GamesServiceBinder service = (GamesServiceBinder) client.getService();

                    // The callback wraps source so that the service's answer can complete the
                    // task; it is written first, ahead of name, flag and count.
                    TaskCallback callback = new TaskCallback(source, 0);
                    Parcel data = service.obtainData();
                    ParcelUtils.writeBinder(data, callback);
                    data.writeString(name);
                    data.writeInt(enabled ? 1 : 0);
                    data.writeInt(count);
                    service.transactNoResult(15001, data);

                } catch (SecurityException e) {
                    // A SecurityException from getService or the transaction is handed to
                    // GamesStatusUtils together with source instead of being thrown.
                    GamesStatusUtils.zza(source, e);
                }
                return;
            }
        }
    }
}
