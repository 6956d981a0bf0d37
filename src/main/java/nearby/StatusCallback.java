package nearby;

import android.os.Parcel;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import games.bridge.BinderStub;
import games.bridge.ParcelUtils;

/**
 * One-way binder callback that a service answers with a Status (code 1): a successful status
 * completes the task with null, any other fails it with an ApiException carrying the status.
 */
public class StatusCallback extends BinderStub {
    public static final String DESCRIPTOR = "nearby.StatusCallback";

    private final TaskCompletionSource<?> source;

    public StatusCallback(TaskCompletionSource<?> source) {
        super(DESCRIPTOR, 0);
        this.source = source;
    }

    public void onResult(Status status) {
        if (status.isSuccess()) {
            // Completes with null because there is no value. A second answer throws, since a
            // TaskCompletionSource completes only once.
            source.setResult(null);
        } else {
            source.setException(new ApiException(status));
        }
    }

    @Override
    public boolean onTransactWithReply(int code, Parcel data, Parcel reply) {
        // Returning false reports any other code as not handled.
        if (code != 1) {
            return false;
        }
        onResult((Status) ParcelUtils.createParcelable(data, Status.CREATOR));
        return true;
    }
}
