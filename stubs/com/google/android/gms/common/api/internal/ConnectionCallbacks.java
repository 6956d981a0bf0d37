// Stand-in for Google Play services' connection callbacks (not served on Maven Central); no
// caller invokes any of their methods.
package com.google.android.gms.common.api.internal;

public interface ConnectionCallbacks {
}
