/*
 * Recall client built on GoogleApi, with its own Api registration whose client comes from
 * GamesClientBuilder2. requestRecallAccess first runs an AuthRequest through AuthManager.execute.
 * Only on success does it hand the prepared TaskApiCall, together with this client, to the
 * continuation, so a failed authorization fails the returned task.
 */
package games.bridge;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.games.RecallClient;
import com.google.android.gms.games.zzd;
import com.google.android.gms.internal.ads.r61;
import com.google.android.gms.tasks.Task;

import app.ads.bridge.MultiModeHandler;

public final class RecallClientImpl extends GoogleApi implements RecallClient {
    public static final Api RECALL_API =
            new Api(
                    "Recall.API",
                    new GamesClientBuilder2(),
                    new Api.ClientKey());
    public final AuthManager authManager;

    public RecallClientImpl(Activity activity, AuthManager authManager) {
        super((Context) activity, RECALL_API, Api.ApiOptions.NO_OPTIONS,
                GoogleApi.Settings.DEFAULT_SETTINGS);
        this.authManager = authManager;
    }

    @Override
    public final Task requestRecallAccess() {
        MultiModeHandler multiModeHandler = new MultiModeHandler(10, this);
        // The call is built before authorization runs, and missing features are not auto-resolved
        // for it.
        TaskApiCall apiCall = TaskApiCall.builder()
                .setMethodKey(6742)
                .setAutoResolveMissingFeatures(false)
                .setFeatures(zzd.zze)
                .run(multiModeHandler)
                .build();
        AuthManager authManager = this.authManager;
        return AuthManager.execute(new AuthRequest(authManager)).onSuccessTask(new r61(this, 5, apiCall));
    }
}
