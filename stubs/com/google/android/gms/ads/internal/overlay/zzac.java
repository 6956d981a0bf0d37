// Stand-in for the Google Mobile Ads SDK (not served on Maven Central): a plain ad service that records what it is handed.
package com.google.android.gms.ads.internal.overlay;

import android.app.Activity;

/** An ad overlay: b is its hosting activity, g whether closing it finishes that activity. */
public class zzac {
    public Activity b;
    public boolean g;
}
