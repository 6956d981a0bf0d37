// Stand-in for AndroidX Lifecycle's LiveData (not served on Maven Central).
package androidx.lifecycle;

import android.os.Looper;

import dispatch.TaskDispatcher;

/**
 * A value set on the main thread; a value posted from elsewhere waits in mPendingData until
 * mPostValueRunnable runs there.
 */
public class LiveData {
    /** Marks "no value". */
    public static final Object NOT_SET = new Object();
    /** Guards the posted value mPendingData. */
    public final Object mDataLock = new Object();
    public volatile Object mPendingData = NOT_SET;
    public volatile Object mData = NOT_SET;
    /** Counts the values set. */
    public int mVersion = -1;
    public final Runnable mPostValueRunnable = new TaskDispatcher(5, this);

    /** Sets the value; only the main thread may. */
    public void setValue(Object value) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot set a value on a background thread");
        }
        // Unlike AndroidX, this stub notifies no observers and only stores the value.
        mVersion++;
        mData = value;
    }
}
