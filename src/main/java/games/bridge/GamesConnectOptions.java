package games.bridge;

import com.google.android.gms.common.api.Api;

/** Options of the GamesConnect API: the package of the game that signs in. */
public final class GamesConnectOptions implements Api.ApiOptions.HasOptions {
    /**
     * Names the game that signs in. It is kept as given, with no null check.
     */
    public final String packageName;

    public GamesConnectOptions(String packageName) {
        this.packageName = packageName;
    }
}
