// Stand-in for the Google Mobile Ads SDK (not served on Maven Central): a plain ad service that records what it is handed.
package com.google.android.gms.ads.nativead;

import android.os.RemoteException;

/** A native ad view; b is its delegate in the SDK, null until attached. */
public class NativeAdView {
    public Delegate b;

    public interface Delegate {
        void zzdE(Object media) throws RemoteException;
    }
}
