/*
 * Forwards another task's outcome into a TaskCompletionSource. In onComplete, mode 0 and every
 * other mode copy a success result or a failure exception with trySet calls. They differ only when
 * the failed task has no exception: mode 0 passes it to GamesUtils.checkNotNull, while other modes
 * substitute an IllegalStateException. onSuccess ignores mode and uses setResult;
 * AuthResolutionContinuation registers it with mode 1 on the resolution task.
 */
package games.bridge;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskSuccessListener implements OnCompleteListener, OnSuccessListener {
    public final int mode;
    public final TaskCompletionSource completionSource;

    @Override
    public void onComplete(Task task) {
        TaskCompletionSource completionSource;
        switch (this.mode) {
            case 0:
                completionSource = this.completionSource;
                if (task.isSuccessful()) {
                    completionSource.trySetResult(task.getResult());
                    break;
                } else {
                    Exception exception = task.getException();
                    GamesUtils.checkNotNull(exception);
                    completionSource.trySetException(exception);
                    break;
                }
            default:
                completionSource = this.completionSource;
                if (task.isSuccessful()) {
                    completionSource.trySetResult(task.getResult());
                } else {
                    Exception exception = task.getException();
                    if (exception != null) {
                        completionSource.trySetException(exception);
                    } else {
                        completionSource.trySetException(new IllegalStateException("Failed task has null exception"));
                    }
                }
                break;
        }
    }

    @Override
    public void onSuccess(Object result) {
        // setResult, unlike trySetResult, throws if the source is already completed, so no other
        // path may have completed it first.
        completionSource.setResult(result);
    }

    public TaskSuccessListener(TaskCompletionSource completionSource, int mode) {
        this.mode = mode;
        this.completionSource = completionSource;
    }
}
