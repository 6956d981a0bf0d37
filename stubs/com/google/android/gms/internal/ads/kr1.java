// Stand-in for the Google Mobile Ads SDK (not served on Maven Central): a plain ad service that records what it is handed.
package com.google.android.gms.internal.ads;

/** A listener that takes events. */
public interface kr1 {
    void j1(Object event);
}
