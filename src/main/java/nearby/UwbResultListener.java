package nearby;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Status callback the UWB service answers its address and ranging calls through.
 */
public final class UwbResultListener extends StatusCallback {
    public UwbResultListener(TaskCompletionSource<?> source) {
        // Adds nothing to StatusCallback.
        super(source);
    }
}
