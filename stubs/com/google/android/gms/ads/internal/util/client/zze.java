// Stand-in for the Google Mobile Ads SDK (not served on Maven Central): a plain ad service that records what it is handed.
package com.google.android.gms.ads.internal.util.client;

/** Something that takes a URL to ping. */
public interface zze {
    zzt zza(String url);
}
