/*
 * Provides a GoogleApi client for the Games API. The static block builds one shared Api descriptor
 * named "Games.API" from a builder and a new client key when the class loads. Each client passes
 * its context, Api, options and settings straight to GoogleApi.
 */
package games.bridge;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.games.zzi;

public final class GamesClient extends GoogleApi {
    public final static Api gamesApi;
    static {
        GamesClientBuilder builder = new GamesClientBuilder();
        Api.ClientKey clientKey = new Api.ClientKey();
        gamesApi = new Api("Games.API", builder, clientKey);
    }

    @Override
    public final com.google.android.gms.common.internal.ClientSettings createClientSettingsBuilder() {
        com.google.android.gms.common.internal.ClientSettings settings = super.createClientSettingsBuilder();
        // The null check comes before the cast because a client may be built with no options.
        if (getApiOptions() != null) {
            zzi options = (zzi) getApiOptions();
            String str = options.zzk;
        }
        return settings;
    }

    public GamesClient(Context ctx, Api api, Api.ApiOptions apiOptions, Settings s) {
        super(ctx, api, apiOptions, s);
    }
}
