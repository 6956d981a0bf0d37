// Stand-in for an obfuscated Play services action type that the app runs as its UWB action (not served on Maven Central).
package com.google.android.gms.internal.ads;

public interface tv0 {
    void run();
}
