// Stand-in for Google Play services' games RecallClient interface (not served on Maven Central).
package com.google.android.gms.games;

import com.google.android.gms.tasks.Task;

public interface RecallClient {
    Task requestRecallAccess();
}
