// Stand-in for the Google Mobile Ads SDK (not served on Maven Central): a plain ad service that records what it is handed.
package com.google.android.gms.ads.internal;

import java.util.ArrayList;
import java.util.List;

/** The SDK's exception reporter: keeps what it is told. */
public final class zzt {
    private static final zzt reporter = new zzt();
    public final List<String> reported = new ArrayList<>();

    public static zzt zzh() {
        return reporter;
    }

    public void d(String where, Throwable th) {
        reported.add(where + ": " + th.getMessage());
    }
}
