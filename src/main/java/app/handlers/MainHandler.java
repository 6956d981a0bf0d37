package app.handlers;

import android.os.Handler;
import android.os.Looper;

/** A Handler bound to the looper it is given (the main looper where ShortcutUtils uses it). */
public class MainHandler extends Handler {
    /**
     * Messages run on the given looper's thread, not the creating thread.
     */
    public MainHandler(Looper looper) {
        super(looper);
    }
}
