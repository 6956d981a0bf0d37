// Stand-in for Google Play services' RemoteCall (not served on Maven Central): the body of a call,
// run with the API's client and the call's completion source.
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

public interface RemoteCall<T, U> {
    void accept(T client, U source) throws RemoteException;
}
