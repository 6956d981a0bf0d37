// Stand-in for the Google Mobile Ads SDK (not served on Maven Central): a plain ad service that records what it is handed.
package com.google.android.gms.internal.ads;

/** SDK flags: pb turns signal-generator retries on, qb limits them. */
public final class cm {
    public static final vl pb = new vl(Boolean.FALSE);
    public static final vl qb = new vl(0);
}
