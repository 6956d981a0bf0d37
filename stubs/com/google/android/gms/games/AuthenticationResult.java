// Stand-in for Google Play services' games AuthenticationResult (not served on Maven Central):
// zza for a signed-in player, zzb for one who is not.
package com.google.android.gms.games;

public final class AuthenticationResult {
    public static final AuthenticationResult zza = new AuthenticationResult();
    public static final AuthenticationResult zzb = new AuthenticationResult();

    private AuthenticationResult() {
    }
}
