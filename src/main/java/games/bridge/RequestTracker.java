package games.bridge;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/** The current sign-in attempt: state 0 until it is started for the current source, then 1. */
public final class RequestTracker {
    public final AuthManager owner;
    /**
     * Starts with a fresh source, so the first request has an attempt to join.
     */
    public final AtomicReference sourceRef = new AtomicReference(new TaskCompletionSource());
    public final AtomicInteger state = new AtomicInteger();

    public RequestTracker(AuthManager owner) {
        this.owner = owner;
    }

    /** Going back to 0 opens a new attempt, once the current one has finished. */
    public void setState(int value) {
        TaskCompletionSource source = (TaskCompletionSource) sourceRef.get();
        if (value == 0) {
            // An unfinished attempt is never replaced, so waiting requests keep their task.
            if (!source.getTask().isComplete()) {
                return;
            }
            // compareAndSet leaves alone a source that another thread has already replaced.
            sourceRef.compareAndSet(source, new TaskCompletionSource());
        }
        state.set(value);
    }

    public static Task taskFor(AuthManager owner, TaskCompletionSource source) {
        RequestTracker tracker = owner.requests;
        // A stale source or state 1 returns the task without sending a step, so one attempt starts
        // at most once.
        if (tracker.sourceRef.get() == source && tracker.state.compareAndSet(0, 1)) {
            // A null resolution with resolved false begins the attempt at its first step.
            owner.runSignInStep(source, owner.gamesApi.signInType, null, owner.gamesApi.autoResolve, false);
        }
        return source.getTask();
    }
}
