package nearby;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Status callback a connections operation hands to the Nearby Connections service.
 */
public final class ConnectionsResultListener extends StatusCallback {
    public ConnectionsResultListener(TaskCompletionSource<?> source) {
        // Adds nothing to StatusCallback.
        super(source);
    }
}
