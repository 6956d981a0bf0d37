// Stand-in for the Google Mobile Ads SDK (not served on Maven Central): a plain ad service that records what it is handed.
package com.google.android.gms.internal.ads;

/** One SDK flag; a run may set its value. */
public class vl {
    public Object value;

    public vl(Object value) {
        this.value = value;
    }
}
