// Stand-in for Google Play services' Games API options (not served on Maven Central): whether the
// games client follows the foreground activity for its popups, and the account name it uses.
package com.google.android.gms.games;

import com.google.android.gms.common.api.Api;

public final class zzi implements Api.ApiOptions.HasOptions {
    public final String zzk;
    public final Popups zzn;

    private zzi(String accountName, boolean showPopups) {
        this.zzk = accountName;
        this.zzn = new Popups(showPopups);
    }

    /** The default options: popups shown over the foreground activity, no account named. */
    public static zzi zza() {
        return new zzi(null, true);
    }

    public zzi zzd() {
        return this;
    }

    public static final class Popups {
        public final boolean a;

        public Popups(boolean a) {
            this.a = a;
        }
    }
}
