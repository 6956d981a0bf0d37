// Stand-in for an obfuscated Google Play services holder (not served on Maven Central): where a
// games popup goes (gravity, display, bounds and window token).
package com.google.android.gms.internal.ads;

public final class qz1 {
    public int a;
    public int b;
    public int c;
    public int d;
    public Object e;
    public int f;
    public int g;
}
