package app.intrinsics;

import app.functions.SuspendBlock;
import app.scopes.Continuation;

public final class CoroutineIntrinsics {
    private CoroutineIntrinsics() {}

    /** Returned by a block that has not produced its value yet. */
    public static final Object COROUTINE_SUSPENDED = new Object();

    /** Starts a suspend block that is not a lambda with its receiver and completion. */
    public static Object startCoroutineUninterceptedOrReturn(SuspendBlock block, Continuation receiver, Continuation completion) {
        // Runs the block on the calling thread with no interceptor; COROUTINE_SUSPENDED means
        // completion gets the outcome later.
        return block.invoke(receiver, completion);
    }
}
