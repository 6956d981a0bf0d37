package app.intrinsics;

public final class CoroutineIntrinsics {
    private CoroutineIntrinsics() {}

    /** Returned by a block that has not produced its value yet. */
    public static final Object COROUTINE_SUSPENDED = new Object();
}
