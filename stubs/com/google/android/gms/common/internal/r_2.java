// Stand-in for a Play services holder class (not served on Maven Central): one value slot.
package com.google.android.gms.common.internal;

public final class r_2 {
    public Object a;
}
