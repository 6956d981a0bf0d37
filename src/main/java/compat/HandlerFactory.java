package compat;

import android.os.Handler;
import android.os.Looper;

/** Handlers created through the platform API (API 28 and later). */
public final class HandlerFactory {
    /** A handler on looper whose messages are asynchronous, so sync barriers do not hold them. */
    public static Handler createAsync(Looper looper) {
        // Exists only from API 28; older devices fail with NoSuchMethodError.
        return Handler.createAsync(looper);
    }
}
