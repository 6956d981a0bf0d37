package suspension;

/** The marker a call in continuation-passing form returns when it suspended. */
public final class SuspendState {
    /**
     * Compare by identity: a call returning this object has suspended, not finished.
     */
    public static final Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private SuspendState() {
    }
}
