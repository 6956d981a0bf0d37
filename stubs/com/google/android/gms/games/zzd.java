// Stand-in for Google Play services' games feature list (not served on Maven Central): the
// service features the recall and shortcut calls need.
package com.google.android.gms.games;

import com.google.android.gms.common.Feature;

public final class zzd {
    public static final Feature[] zze = {new Feature("games_recall", 1L)};
    public static final Feature[] zzg = {new Feature("games_app_shortcuts", 1L)};
}
