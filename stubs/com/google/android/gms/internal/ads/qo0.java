// Stand-in for the Google Mobile Ads SDK (not served on Maven Central): a plain ad service that records what it is handed.
package com.google.android.gms.internal.ads;

/** A flow that sends its values to a collector. */
public interface qo0 {
    Object e(Object collector, Object continuation);
}
