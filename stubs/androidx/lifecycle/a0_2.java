// Stand-in for AndroidX Lifecycle's LiveData (not served on Maven Central under these member names).
package androidx.lifecycle;

import android.os.Looper;

import dispatch.TaskDispatcher;

/** A value set on the main thread; a value posted from elsewhere waits in f until j_3 runs there. */
public class a0_2 {
    /** Marks "no value". */
    public static final Object k = new Object();
    /** Guards the posted value f. */
    public final Object a = new Object();
    public volatile Object f = k;
    public volatile Object data = k;
    /** Counts the values set. */
    public int version = -1;
    public final Runnable j_3 = new TaskDispatcher(5, this);

    /** Sets the value; only the main thread may. */
    public void e(Object value) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot set a value on a background thread");
        }
        version++;
        data = value;
    }
}
