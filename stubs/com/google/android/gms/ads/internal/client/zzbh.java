// Stand-in for the Google Mobile Ads SDK (not served on Maven Central): a plain ad service that records what it is handed.
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

/** An ad listener across the SDK's binder. */
public interface zzbh {
    void zzb(int errorCode) throws RemoteException;
}
