// Stand-in for the Google Mobile Ads SDK (not served on Maven Central): a plain ad service that records what it is handed.
package com.google.android.gms.internal.ads;

/** A result handed to a listener. */
public class z11 {
    public final int code;
    public final Object result;

    public z11(int code, Object result) {
        this.code = code;
        this.result = result;
    }
}
