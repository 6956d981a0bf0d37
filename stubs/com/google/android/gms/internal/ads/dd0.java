// Stand-in for the Google Mobile Ads SDK (not served on Maven Central): a plain ad service that records what it is handed.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

/** A listener that keeps the events it is handed. */
public class dd0 implements kr1 {
    public final List<Object> events = new ArrayList<>();

    @Override
    public void j1(Object event) {
        events.add(event);
    }
}
