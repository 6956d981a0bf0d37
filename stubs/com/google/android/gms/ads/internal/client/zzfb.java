// Stand-in for the Google Mobile Ads SDK (not served on Maven Central): a plain ad service that records what it is handed.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.ads.MediaContent;

/** The SDK's own media content; zzc() hands back the media it wraps. */
public class zzfb implements MediaContent {
    public final Object media;

    public zzfb(Object media) {
        this.media = media;
    }

    public Object zzc() {
        return media;
    }
}
