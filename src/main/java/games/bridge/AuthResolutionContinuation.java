/*
 * Chains games authorization with a user-facing resolution step. As a Continuation it passes a
 * successful AuthResponse through. When the failure is a ResolvableApiException, it launches the
 * resolution from the foreground activity. As a SuccessContinuation it then turns the resolution
 * outcome into a write call on gamesApi. The two constructors differ only in argument order, and
 * the failure branch uses the second to build a fresh instance with the same manager, scopes and
 * request.
 */
package games.bridge;

import android.app.Activity;
import android.app.PendingIntent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.internal.measurement.k4_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

import access.ServerAccessRequest;
import auth.AuthResponse;
import result.ResolutionResult;
import safeparcel.SafeParcelWriter;

public final class AuthResolutionContinuation implements Continuation, SuccessContinuation {
    public final AuthManager authManager;
    public final ServerAccessRequest request;
    /**
     * Passed on to the write call only when the resolution succeeded; a failed or cancelled
     * resolution sends an empty list instead.
     */
    public final List scopes;

    public AuthResolutionContinuation(AuthManager authManager, ServerAccessRequest request, List scopes) {
        this.authManager = authManager;
        this.request = request;
        this.scopes = scopes;
    }

    public AuthResolutionContinuation(AuthManager authManager, List scopes, ServerAccessRequest request) {
        this.authManager = authManager;
        this.scopes = scopes;
        this.request = request;
    }

    @Override
    public Object then(Task task) {
        // A successful task is rewrapped as an already-complete task, so every branch returns a
        // Task the caller can chain on.
        if (task.isSuccessful()) {
            return Tasks.forResult((AuthResponse) task.getResult());
        }
        Exception exception = task.getException();
        if (exception instanceof ResolvableApiException) {
            PendingIntent resolution = ((ResolvableApiException) exception).getResolution();
            AuthManager authManager = this.authManager;
            Task onFailureTask;
            // A missing resolution intent or a missing foreground activity fails the chained task
            // at once, so the onSuccessTask continuation below is skipped and the caller sees that
            // exception.
            if (resolution == null) {
                onFailureTask =
                        Tasks.forException(
                                new IllegalArgumentException("Resolution intent must not be null."));
            } else {
                Activity activity = authManager.activityTracker.getForegroundActivity();
                if (activity == null) {
                    onFailureTask =
                            Tasks.forException(new IllegalStateException("Foreground activity is missing."));
                } else {
                    // The completion source bridges the resolution task: TaskSuccessListener in
                    // mode 1 calls setResult on success, and TaskResultListener in mode 1 calls
                    // setException on failure.
                    TaskCompletionSource completionSource = new TaskCompletionSource();
                    SafeParcelWriter.startResolution(activity, resolution)
                            .addOnSuccessListener(new TaskSuccessListener(completionSource, 1))
                            .addOnFailureListener(new TaskResultListener(completionSource, 1));
                    onFailureTask = completionSource.getTask();
                }
            }
            // Only a resolution that completed successfully reaches then(Object), and the new
            // instance carries the same scopes and request into that step.
            return onFailureTask.onSuccessTask(new AuthResolutionContinuation(authManager, this.scopes, this.request));
        }
        // A failed task with no exception still fails the result, using an ApiException built from
        // Status(8).
        if (exception == null) {
            exception = new ApiException(new Status(8));
        }
        return Tasks.forException(exception);
    }

    @Override
    public Task then(Object resolutionResult) {
        List list;
        // Example: a ResolutionResult with successful false sends ArrayImmutableList.EMPTY, so no
        // scopes are requested; otherwise the stored scopes list is passed as given.
        if (!((ResolutionResult) resolutionResult).successful) {
            list = ArrayImmutableList.EMPTY;
        } else {
            list = this.scopes;
        }
        ServerAccessRequest request = this.request;
        // The write carries the server client id, the force-refresh flag and the chosen scope
        // list, and its task is what the chain returned from the first then finally yields.
        return ((GoogleApi) this.authManager.gamesApi.get())
                .doWrite(TaskApiCall.builder()
                        .run(new k4_2(request.serverClientId, request.forceRefreshToken, list))
                        .setMethodKey(6748)
                        .build());
    }
}
