package dispatch;

import android.util.Log;

/**
 * Reports states that code should not reach: fail throws, warn only logs.
 */
public final class DebugLog {
    private DebugLog() {}

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void warn(String message) {
        // Only logs under tag DebugLog; the caller carries on.
        Log.w("DebugLog", message);
    }
}
