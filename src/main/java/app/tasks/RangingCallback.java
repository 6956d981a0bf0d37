package app.tasks;

import android.os.Binder;

/**
 * Session callback binder sent with a start ranging request; the UWB service reports ranging
 * updates to it.
 */
public final class RangingCallback extends Binder {
}
