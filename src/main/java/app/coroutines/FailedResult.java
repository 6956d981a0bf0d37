package app.coroutines;

/**
 * The outcome of a block that threw.
 */
public final class FailedResult {
    /**
     * What the block threw; a Continuation gets this instead of a value.
     */
    public final Throwable cause;
    public final boolean handled;

    public FailedResult(Throwable cause, boolean handled) {
        this.cause = cause;
        this.handled = handled;
    }
}
