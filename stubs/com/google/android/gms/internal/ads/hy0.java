// Stand-in for the Google Mobile Ads SDK (not served on Maven Central): a plain ad service that records what it is handed.
package com.google.android.gms.internal.ads;

/** One JavaScript ad session. */
public class hy0 {
    public final String id;
    public boolean finished;

    public hy0(String id) {
        this.id = id;
    }

    public void c() {
        finished = true;
    }
}
