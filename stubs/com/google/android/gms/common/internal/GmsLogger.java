// Stand-in for Google Play services' GmsLogger (not served on Maven Central): the log tag it holds.
package com.google.android.gms.common.internal;

public final class GmsLogger {
    public final String tag;

    public GmsLogger(String tag) {
        this.tag = tag;
    }
}
