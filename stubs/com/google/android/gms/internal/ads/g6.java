// Stand-in for the Google Mobile Ads SDK (not served on Maven Central): a plain ad service that records what it is handed.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

/** A session flush helper: c is its timer; b records each flush it is asked for. */
public class g6 {
    public Object c;
    public final List<Long> flushes = new ArrayList<>();

    public void b(long elapsedRealtime, boolean force, boolean background) {
        flushes.add(elapsedRealtime);
    }
}
