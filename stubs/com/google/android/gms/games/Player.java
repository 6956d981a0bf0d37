// Stand-in for Google Play services' games Player (not served on Maven Central).
package com.google.android.gms.games;

/** A Play Games player as the games service describes it. */
public interface Player {
    String getPlayerId();

    String getDisplayName();
}
