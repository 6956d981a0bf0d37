// Stand-in for Google Play services' ResolvableApiException (not served on Maven Central): a
// failure whose Status carries the intent that resolves it.
package com.google.android.gms.common.api;

import android.app.PendingIntent;

public class ResolvableApiException extends ApiException {
    public ResolvableApiException(Status status) {
        super(status);
    }

    public PendingIntent getResolution() {
        return mStatus.getResolution();
    }
}
