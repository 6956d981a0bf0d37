/*
 * GoogleApi subclass for a GamesConnect Api whose clients come from ClientBuilder, with one call
 * that sends a SignInStepResult under method key 6737.
 */
package games.bridge;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.internal.ads.ud0;
import com.google.android.gms.tasks.Task;

public final class GamesConnectApi extends GoogleApi {

    public static final Api API;

    static {
        Api.ClientKey clientKey = new Api.ClientKey<>();
        ClientBuilder clientBuilder = new ClientBuilder();
        API = new Api("GamesConnect.API", clientBuilder, clientKey);
    }

    public GamesConnectApi(Context context, Api api, Api.ApiOptions options, GoogleApi.Settings settings) {
        super(context, api, options, settings);
    }

    public final Task writeRequest(SignInStepResult request, boolean autoResolve) {
        TaskApiCall taskApiCall = TaskApiCall.builder()
                .run(new ud0(this, 7, request)).setMethodKey(6737).setAutoResolveMissingFeatures(autoResolve).build();
        // autoResolve both asks the framework to resolve missing features and selects doWrite;
        // otherwise doBestEffortWrite is used.
        return autoResolve ? doWrite(taskApiCall) : doBestEffortWrite(taskApiCall);
    }
}
