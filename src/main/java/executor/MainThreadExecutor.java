package executor;

import android.os.Handler;
import android.os.Looper;

/** Posts work to the main thread through a handler created on first use. */
public final class MainThreadExecutor {
    public final Object lock = new Object();
    /**
     * Null until first use; volatile, so a handler set on one thread is seen on others.
     */
    public volatile Handler mainHandler;

    public static Handler createHandler(Looper looper) {
        return Handler.createAsync(looper);
    }
}
