// Stand-in for the Google Mobile Ads SDK (not served on Maven Central): a plain ad service that records what it is handed.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;

import futures.ResultFuture;

/** The SDK's handler for a call that threw: keeps the exception and answers with a failed future. */
public final class hv {
    public static final List<Throwable> handled = new ArrayList<>();

    public static ResultFuture z(Throwable th) {
        handled.add(th);
        return new Failed(th);
    }

    private static final class Failed extends FutureTask<Object> implements ResultFuture {
        Failed(Throwable th) {
            super(() -> null);
            setException(th);
        }
    }
}
