// Stand-in for the Google Mobile Ads SDK (not served on Maven Central): a plain ad service that records what it is handed.
package com.google.android.gms.ads.internal.util.client;

import android.util.Log;

/** The SDK's logger. */
public final class zzo {
    public static void zzd(String message) {
        Log.d("Ads", message);
    }

    public static void zzg(String message, Throwable th) {
        Log.e("Ads", message, th);
    }

    public static void zzi(String message) {
        Log.i("Ads", message);
    }

    public static void zzj(String message, Throwable th) {
        Log.w("Ads", message, th);
    }

    public static void zzl(String message, Throwable th) {
        Log.w("Ads", message, th);
    }
}
