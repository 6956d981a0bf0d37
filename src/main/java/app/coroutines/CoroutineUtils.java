package app.coroutines;

public final class CoroutineUtils {
    private CoroutineUtils() {}

    /** Answered by a continuation whose own outcome is not known yet. */
    public static final Object PENDING = new Object();

    /** A completed value is handed out as it is. */
    public static Object unwrapResult(Object value) {
        // Nothing is unwrapped; a FailedResult is returned unchanged too.
        return value;
    }
}
