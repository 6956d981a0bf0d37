package app.result;

/**
 * A failed result, holding what was thrown.
 */
public final class ResultFailure {
    public final Throwable cause;

    public ResultFailure(Throwable cause) {
        // Kept as thrown; nothing is wrapped or unwrapped here.
        this.cause = cause;
    }
}
