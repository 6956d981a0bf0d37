package playgames;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

import games.bridge.GamesClientBuilder2;

/** Client for Play Games' app shortcuts (v2 games API, like RecallClientImpl's). */
public final class ShortcutsClient extends GoogleApi {
    /**
     * One static Api with its own new ClientKey, so every client of this API shares the same key.
     */
    public static final Api API = new Api("AppShortcuts.API", new GamesClientBuilder2(), new Api.ClientKey());

    public ShortcutsClient(Context context, Api api, Api.ApiOptions options, GoogleApi.Settings settings) {
        super(context, api, options, settings);
    }
}
