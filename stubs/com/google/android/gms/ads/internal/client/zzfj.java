// Stand-in for the Google Mobile Ads SDK (not served on Maven Central): a plain ad service that records what it is handed.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.internal.ads.as;

/** An initialization request; a is its listener, possibly null. */
public class zzfj {
    public as a;
}
