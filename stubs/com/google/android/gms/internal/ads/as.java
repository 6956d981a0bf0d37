// Stand-in for the Google Mobile Ads SDK (not served on Maven Central): a plain ad service that records what it is handed.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import java.util.List;

/** An initialization listener across the SDK's binder. */
public interface as {
    void h0(List statuses) throws RemoteException;
}
