// Stand-in for the Google Mobile Ads SDK (not served on Maven Central): a plain ad service that records what it is handed.
package com.google.android.gms.internal.ads;

import futures.ResultFuture;

/** Something that produces a future result. */
public interface ad1 {
    ResultFuture zza();
}
