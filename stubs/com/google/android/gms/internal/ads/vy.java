// Stand-in for the Google Mobile Ads SDK (not served on Maven Central): a plain ad service that records what it is handed.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

/** An ad load listener across the SDK's binder. */
public interface vy {
    void zzf(int errorCode) throws RemoteException;
}
