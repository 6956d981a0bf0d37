// Stand-in for the Google Mobile Ads SDK (not served on Maven Central): a plain ad service that records what it is handed.
package com.google.android.gms.internal.ads;

/** A failed request. */
public class mb extends Exception {
    public mb(String message) {
        super(message);
    }
}
