// Stand-in for the Google Mobile Ads SDK (not served on Maven Central): a plain ad service that records what it is handed.
package com.google.android.gms.ads.internal.util.client;

/** Does the network work of a ping. */
public interface zzf {
    void zza(String url);
}
