// Stand-in for Google Play services' games RecallAccess (not served on Maven Central).
package com.google.android.gms.games;

import games.bridge.RecallResult;

public final class RecallAccess {
    private final String sessionId;

    private RecallAccess(String sessionId) {
        this.sessionId = sessionId;
    }

    public static RecallAccess zza(RecallResult result) {
        return new RecallAccess(result.sessionId);
    }
}
