// Stand-in for the Google Mobile Ads SDK (not served on Maven Central): a plain ad service that records what it is handed.
package com.google.android.gms.internal.ads;

import java.util.HashMap;

/** The JavaScript session service: d holds open sessions by ad session id. */
public class ly0 {
    public final HashMap d = new HashMap();

    public void a(String adSessionId) {
        d.put(adSessionId, new hy0());
    }
}
