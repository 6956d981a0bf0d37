// Stand-in for the Google Mobile Ads SDK (not served on Maven Central): a plain ad service that records what it is handed.
package com.google.android.gms.internal.ads;

/** Told how a future ended. */
public interface kd1 {
    void zza(Throwable th);

    void zzb(Object result);
}
