// Stand-in for the Google Mobile Ads SDK (not served on Maven Central): a plain ad service that records what it is handed.
package com.google.android.gms.internal.ads;

/** A failure message handed to a listener. */
public class cf1 {
    public final String message;
    public final int code;

    public cf1(String message, int code) {
        this.message = message;
        this.code = code;
    }
}
