// Stand-in for the Google Mobile Ads SDK (not served on Maven Central): a plain ad service that records what it is handed.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.internal.ads.vl;

/** The SDK's flag store: a flag reads as the value it holds. */
public final class zzba {
    private static final zzba flags = new zzba();

    public static zzba zzc() {
        return flags;
    }

    public Object a(vl flag) {
        return flag.value;
    }
}
