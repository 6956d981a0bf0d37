// Stand-in for Google Play services' connection failure listener (not served on Maven Central);
// no caller invokes any of its methods.
package com.google.android.gms.common.api.internal;

public interface OnConnectionFailedListener {
}
