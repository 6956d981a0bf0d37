package games.bridge;

import android.app.Activity;
import android.app.Application;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import gamesclient.LifecycleRegistrar;
import safeparcel.SafeParcelWriter;
import signin.SignInCoordinator;

/**
 * Signs the player in through the GamesConnect API one step at a time; a step that fails with a
 * resolvable error shows the resolution over the foreground activity, then sends the next step.
 */
public final class AuthManager {
    public final LifecycleRegistrar activityTracker;
    public final SignInCoordinator gamesApi;
    public final RequestTracker requests = new RequestTracker(this);

    public AuthManager(Application application, LifecycleRegistrar registrar, SignInCoordinator coordinator) {
        this.activityTracker = registrar;
        this.gamesApi = coordinator;
    }

    /** The sign-in a request waits on: the first request starts it, later ones share it. */
    public static Task execute(AuthRequest request) {
        // All requests of this manager share one tracker, so concurrent requests join the same
        // attempt.
        RequestTracker tracker = request.authManager.requests;
        // The source is read once here; taskFor starts a step only if that source is still
        // current.
        return RequestTracker.taskFor(tracker.owner, (TaskCompletionSource) tracker.sourceRef.get());
    }

    /**
     * resolved is true after a resolution was shown, so a second failure completes the source
     * instead of prompting again.
     */
    public void runSignInStep(TaskCompletionSource source, int signInType, IntentResult resolution,
            boolean autoResolve, boolean resolved) {
        ((GamesConnectApi) gamesApi.get()).writeRequest(new SignInStepResult(signInType, resolution), autoResolve)
                .addOnCompleteListener(task -> onStepComplete(source, signInType, resolved, task));
    }

    /**
     * Sends a prepared step without auto-resolve, and no resolution follows its outcome.
     */
    public void completeSignInStep(TaskCompletionSource source, SignInStepResult step) {
        ((GamesConnectApi) gamesApi.get()).writeRequest(step, false).addOnCompleteListener(new TaskSuccessListener(source, 0));
    }

    private void onStepComplete(TaskCompletionSource source, int signInType, boolean resolved, Task task) {
        Exception exception = task.getException();
        Activity activity = activityTracker.getForegroundActivity();
        // A resolution is shown once per attempt, and only over an activity the player sees.
        if (resolved || activity == null || !(exception instanceof ResolvableApiException)
                || ((ResolvableApiException) exception).getResolution() == null) {
            // Completes the source from this step's task.
            new TaskSuccessListener(source, 0).onComplete(task);
            return;
        }
        // These fields carry the manager, the source and the sign-in type into the listener that
        // runs after the resolution.
        ResultBuilder listener = new ResultBuilder();
        listener.entries = this;
        listener.error = source;
        listener.count = signInType;
        // The resolution is started over the activity read above, not over one resumed later.
        SafeParcelWriter.startResolution(activity, ((ResolvableApiException) exception).getResolution())
                .addOnCompleteListener(listener);
    }
}
