package app.functions;

/**
 * A block run with a receiver and the continuation that gets its outcome; it returns its value or
 * CoroutineIntrinsics.COROUTINE_SUSPENDED.
 */
public interface SuspendBlock {
    /**
     * Check the result against COROUTINE_SUSPENDED before using it as a value.
     */
    Object invoke(Object receiver, Object completion);
}
