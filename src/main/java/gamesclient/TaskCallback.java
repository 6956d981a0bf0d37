/*
 * Answers one games service call by completing its TaskCompletionSource. The service calls back
 * with transaction code 1, and the parcel holds an int status followed by a value. Status 0 sets
 * the value as the result, and any other status fails the task with an ApiException.
 */
package gamesclient;

import android.os.Parcel;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import games.bridge.BinderStub;

/** Binder the games service answers a call through (code 1): status code 0 and a value, or a failure. */
public final class TaskCallback extends BinderStub {
    public static final String DESCRIPTOR = "com.google.android.gms.games.internal.IGamesCallbacks";

    public final TaskCompletionSource source;

    public TaskCallback(TaskCompletionSource source, int kind) {
        super(DESCRIPTOR, 0);
        this.source = source;
    }

    @Override
    public boolean onTransactWithReply(int code, Parcel data, Parcel reply) {
        if (code != 1) {
            // Returning false reports the code as unhandled to the binder base.
            return false;
        }
        int statusCode = data.readInt();
        // The value is read with this class's loader so parcelable results from the games classes
        // can be rebuilt.
        Object value = data.readValue(TaskCallback.class.getClassLoader());
        if (statusCode == 0) {
            // The try methods ignore a second answer after the task has completed instead of
            // throwing.
            source.trySetResult(value);
        } else {
            source.trySetException(new ApiException(new Status(statusCode)));
        }
        return true;
    }
}
