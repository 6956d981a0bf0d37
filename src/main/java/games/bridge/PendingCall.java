/*
 * Pairs an ApiCall with a TaskCompletionSource so the two can be held and passed together.
 */
package games.bridge;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class PendingCall {
    public final TaskCompletionSource completionSource;
    public final ApiCall call;

    public PendingCall(ApiCall apiCall, TaskCompletionSource completionSource) {
        this.call = apiCall;
        this.completionSource = completionSource;
    }
}
