// Stand-in for Google Play services' games status helper (not served on Maven Central): a call
// the service refused fails its task with the refusal as a status.
package com.google.android.gms.games;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class GamesStatusUtils {
    public static final int DEVELOPER_ERROR = 10;

    public static void zza(TaskCompletionSource source, SecurityException e) {
        source.trySetException(new ApiException(new Status(DEVELOPER_ERROR, e.getMessage())));
    }
}
