// Stand-in for the Google Mobile Ads SDK (not served on Maven Central): a plain ad service that records what it is handed.
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.zzf;

/** A background ping: hands the URL to the pinger on its own thread. */
public class l40 extends Thread {
    public final zzf pinger;
    public final String url;

    public l40(zzf pinger, Context context, String url) {
        this.pinger = pinger;
        this.url = url;
    }

    @Override
    public void run() {
        pinger.zza(url);
    }
}
