/*
 * Sends a snapshot commit to the games service. execute wraps a copy of this object in a write
 * TaskApiCall with method key 6725. accept then runs against the connected client: it checks that
 * the contents are still open and points any cover-image teleporter at the cache directory. It
 * then sends a TaskCallback, the package name, the unique name, the metadata change and the
 * contents data to transaction 12033. No reply parcel is read, because the callback holding the
 * TaskCompletionSource completes the task.
 */
package games.bridge;

import android.os.Parcel;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.data.BitmapTeleporter;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.games.GamesStatusUtils;
import com.google.android.gms.games.snapshot.SnapshotContents;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.games.snapshot.SnapshotMetadataChangeEntity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import dispatch.DebugLog;
import snapshots.SnapshotContentsData;
import gamesclient.GamesClient;
import gamesclient.GamesServiceBinder;
import gamesclient.TaskCallback;

import java.io.File;

public final class SnapshotWriteCall implements ApiCall, RemoteCall {
    public final String packageName;
    public final String uniqueName;
    public final SnapshotMetadataChange metadataChange;
    public final SnapshotContents contents;

    public SnapshotWriteCall(String packageName, String uniqueName, SnapshotMetadataChange metadataChange, SnapshotContents contents) {
        this.packageName = packageName;
        this.uniqueName = uniqueName;
        this.metadataChange = metadataChange;
        this.contents = contents;
    }

    @Override
    public Task execute(GoogleApi client) {
        return client.doWrite(TaskApiCall.builder()
                .run(new SnapshotWriteCall(packageName, uniqueName, metadataChange, contents))
                .setMethodKey(6725)
                .build());
    }

    @Override
    public void accept(Object target, Object taskSource) {
        TaskCompletionSource src = (TaskCompletionSource) taskSource;
        GmsClient client = (GamesClient) target;
        SnapshotContents snapshotContents = contents;
        // This check runs outside the try, so an IllegalStateException leaves accept instead of
        // failing the task.
        Preconditions.checkState(!snapshotContents.isClosed(), "SnapshotContents already closed");
        SnapshotMetadataChange metaChange = metadataChange;
        BitmapTeleporter teleporter = metaChange.zza();
        // A cover image needs a temp directory to teleport through; without one the call fails
        // its task and returns.
        if (teleporter != null) {
            File cacheDir = client.getContext().getCacheDir();
            if (cacheDir == null) {
                DebugLog.warn("Cannot set null temp directory");
                src.trySetException(new IllegalStateException("Cannot set null temp directory"));
                return;
            } else {
                // The directory is set before the entity carrying this teleporter is written into
                // the request below.
                teleporter.f_2 = cacheDir;
            }
        }
        SnapshotContentsData contentsData = snapshotContents.zza();
        snapshotContents.zzb();
        // Only a SecurityException is caught and turned into a task failure, and any other
        // exception leaves accept.
        try {
            BinderStubBase binder = (GamesServiceBinder) client.getService();
            TaskCallback stub =
                new TaskCallback(src, 0);
            SnapshotMetadataChangeEntity entity =
                (SnapshotMetadataChangeEntity) metaChange;
            Parcel in = binder.obtainRequest();
            // The write order of callback, package name, unique name, entity and contents has to
            // match what the service reads for transaction 12033.
            in.writeStrongBinder(stub);
            in.writeString(packageName);
            in.writeString(uniqueName);
            ParcelUtils.writeParcelable(in, entity);
            ParcelUtils.writeParcelable(in, contentsData);
            binder.transact(12033, in);
        } catch (SecurityException e) {
            GamesStatusUtils.zza(src, e);
        }
    }
}
