/*
 * Requests data for a list of ids with an on/off flag. execute wraps a fresh copy of this request
 * in a read under method key 6728. The GoogleApi then runs that copy's accept with a GamesClient
 * and completion source.
 */
package games.bridge;

import android.os.Parcel;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.games.GamesStatusUtils;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import gamesclient.GamesClient;
import gamesclient.GamesServiceBinder;
import gamesclient.TaskCallback;

/**
 * execute wraps a copy of this request as a read; accept sends the flag and ids.
 */
public final class GamesSnapshotRequest implements ApiCall, RemoteCall {
    public final boolean enabled;
    public final String[] ids;

    public GamesSnapshotRequest(boolean enabled, String[] ids) {
        this.enabled = enabled;
        this.ids = ids;
    }

    @Override
    public final Task execute(GoogleApi googleApi) {
        TaskApiCall.Builder builder = TaskApiCall.builder();
        return googleApi.doRead(builder.run(new GamesSnapshotRequest(this.enabled, this.ids)).setMethodKey(6728).build());
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj2;
        GamesClient gamesClient = (GamesClient) obj;
        boolean enabledFlag = this.enabled;
        String[] strArr = this.ids;
        // Runs flush on the same taskDispatcher whose holder collects the batched counts of
        // GamesRemoteCall, before this request is sent.
        gamesClient.taskDispatcher.flush();
        try {
            GamesServiceBinder gamesServiceBinder = (GamesServiceBinder) gamesClient.getService();
            TaskCallback taskCallback = new TaskCallback(taskCompletionSource, 9);
            Parcel data = gamesServiceBinder.obtainData();
            ParcelUtils.writeStrongInterface(data, taskCallback);
            // The boolean travels as int 1 or 0, followed by the id array. That order must match
            // the reader.
            data.writeInt(enabledFlag ? 1 : 0);
            data.writeStringArray(strArr);
            gamesServiceBinder.transact(12031, data);
        } catch (SecurityException e) {
            GamesStatusUtils.zza(taskCompletionSource, e);
        }
    }
}
