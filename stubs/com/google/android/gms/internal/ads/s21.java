// Stand-in for the Google Mobile Ads SDK (not served on Maven Central): a plain ad service that records what it is handed.
package com.google.android.gms.internal.ads;

import android.util.Log;

/** The SDK's error log. */
public final class s21 {
    public static void m(String message, Throwable th) {
        Log.e("Ads", message, th);
    }
}
