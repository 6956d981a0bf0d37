// Stand-in for Google Play services' Task API (not served on Maven Central): a result that
// completes once and then runs its listeners and continuations on the executor each was added with.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Unlike Play services' Task, this stub has no canceled state. There is no isCanceled, getResult
 * never throws CancellationException, and no continuation passes a cancellation on.
 */
public class Task<TResult> {
    private final Object lock = new Object();
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private TResult result;
    private Exception exception;

    Task() {
    }

    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    public TResult getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (exception != null) {
                throw new RuntimeExecutionException(exception);
            }
            return result;
        }
    }

    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    /** Completes the task once; returns false if it was already complete. */
    boolean complete(TResult value, Exception failure) {
        List<Runnable> toRun;
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
            exception = failure;
            toRun = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable r : toRun) {
            r.run();
        }
        return true;
    }

    /** Hands the listener to the executor once the task is complete (now, if it already is). */
    private void whenComplete(Executor executor, Runnable listener) {
        Runnable dispatch = () -> executor.execute(listener);
        synchronized (lock) {
            if (!complete) {
                pending.add(dispatch);
                return;
            }
        }
        dispatch.run();
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        whenComplete(TaskExecutors.MAIN_THREAD, () -> listener.onComplete(this));
        return this;
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        return addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
    }

    public Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<? super TResult> listener) {
        whenComplete(executor, () -> {
            if (isSuccessful()) {
                listener.onSuccess(result);
            }
        });
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        whenComplete(TaskExecutors.MAIN_THREAD, () -> {
            if (!isSuccessful()) {
                listener.onFailure(exception);
            }
        });
        return this;
    }

    /**
     * The returned task gets what the continuation returns, or fails with what it throws (a failed
     * task's own exception when the continuation read its result).
     */
    public <TContinuationResult> Task<TContinuationResult> continueWith(
            Executor executor, Continuation<TResult, TContinuationResult> continuation) {
        TaskCompletionSource<TContinuationResult> next = new TaskCompletionSource<>();
        whenComplete(executor, () -> {
            try {
                next.setResult(continuation.then(this));
            } catch (RuntimeExecutionException e) {
                next.setException((Exception) e.getCause());
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next.getTask();
    }

    /**
     * A failure passes on unchanged; a success runs the continuation and the returned task follows
     * the task it returns.
     */
    public <TContinuationResult> Task<TContinuationResult> onSuccessTask(
            SuccessContinuation<TResult, TContinuationResult> continuation) {
        TaskCompletionSource<TContinuationResult> next = new TaskCompletionSource<>();
        whenComplete(TaskExecutors.MAIN_THREAD, () -> {
            if (!isSuccessful()) {
                next.setException(exception);
                return;
            }
            Task<TContinuationResult> task;
            try {
                task = continuation.then(result);
            } catch (Exception e) {
                next.setException(e);
                return;
            }
            if (task == null) {
                next.setException(new NullPointerException("Continuation returned null"));
                return;
            }
            task.whenComplete(Runnable::run, () -> next.complete(task.result, task.exception));
        });
        return next.getTask();
    }
}
