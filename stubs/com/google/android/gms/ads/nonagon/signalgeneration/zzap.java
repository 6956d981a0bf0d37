// Stand-in for the Google Mobile Ads SDK (not served on Maven Central): a plain ad service that records what it is handed.
package com.google.android.gms.ads.nonagon.signalgeneration;

import android.os.Bundle;

import com.google.android.gms.internal.ads.ad1;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import futures.ResultFuture;

/**
 * The signal generator. S counts initialization attempts, R marks it initialized, k is its
 * reporter and b its context. F1() retries initialization; H1 requests signals and answers with
 * a producer of signals for the requested ad format.
 */
public class zzap {
    public final AtomicInteger S = new AtomicInteger();
    public final AtomicBoolean R = new AtomicBoolean();
    public Object k;
    public Object b;
    public int retries;
    public final List<String> requestedFormats = new ArrayList<>();

    public void F1() {
        retries++;
    }

    public ad1 H1(Object context, Object request, String adFormat, Object info, Object adUnit, Bundle extras) {
        requestedFormats.add(adFormat);
        return () -> new Signals(adFormat);
    }

    /** Signals collected for one ad format, already done. */
    private static final class Signals extends FutureTask<Object> implements ResultFuture {
        Signals(String adFormat) {
            super(() -> null);
            set(adFormat);
        }
    }
}
