/*
 * Completes a TaskCompletionSource from another task, with behaviour chosen by mode. Mode 0 maps a
 * Boolean task to AuthenticationResult.zza when it succeeded with true, and to
 * AuthenticationResult.zzb otherwise. Any other mode turns a RunTokenResult into a GameRunResult,
 * so an API failure becomes a result carrying its Status and a null token rather than an
 * exception. onFailure ignores mode and fails the source; AuthResolutionContinuation uses it with
 * mode 1 for resolution failures.
 */
package games.bridge;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.games.AuthenticationResult;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskResultListener implements OnCompleteListener, OnFailureListener {
    public final int mode;
    public final TaskCompletionSource completionSource;

    @Override
    public void onComplete(Task task) {
        switch (this.mode) {
            case 0:
                // A failed task counts as not authorized, so mode 0 sets a result in both cases
                // and never fails the source.
                boolean isAuthorized = task.isSuccessful() ? (Boolean) task.getResult() : false;
                TaskCompletionSource taskCompletionSource = this.completionSource;
                if (isAuthorized) {
                    // trySetResult leaves an already completed source unchanged instead of
                    // throwing.
                    taskCompletionSource.trySetResult(AuthenticationResult.zza);
                } else {
                    taskCompletionSource.trySetResult(AuthenticationResult.zzb);
                }
                break;
            default:
                if (task.isSuccessful()) {
                    completionSource.trySetResult(
                                    new GameRunResult(
                                            Status.RESULT_SUCCESS, ((RunTokenResult) task.getResult()).gameRunToken));
                } else {
                    Exception exception = task.getException();
                    // Failures other than ApiException pass through as exceptions; an ApiException
                    // becomes a GameRunResult, and checkArgument requires that its status is not a
                    // success.
                    if (!(exception instanceof ApiException)) {
                        GamesUtils.checkNotNull(exception);
                        completionSource.trySetException(exception);
                    } else {
                        Status status = ((ApiException) exception).getStatus();
                        Preconditions.checkArgument(!status.isSuccess());
                        completionSource.trySetResult(new GameRunResult(status, null));
                    }
                }
                break;
        }
    }

    @Override
    public void onFailure(Exception exception) {
        // Unlike onComplete, this uses setException, which throws if the source is already
        // completed.
        this.completionSource.setException(exception);
    }

    public TaskResultListener(TaskCompletionSource completionSource, int mode) {
        this.mode = mode;
        this.completionSource = completionSource;
    }
}
