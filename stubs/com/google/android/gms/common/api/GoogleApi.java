// Stand-in for Google Play services' GoogleApi (not served on Maven Central): the entry point
// that builds an API's client and runs calls against it, each completing a fresh task.
package com.google.android.gms.common.api;

import android.content.Context;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class GoogleApi<O extends Api.ApiOptions> {
    private final Context context;
    private final Api<O> api;
    private final O apiOptions;
    private Api.Client client;

    public GoogleApi(Context context, Api<O> api, O apiOptions, Settings settings) {
        this.context = context;
        this.api = api;
        this.apiOptions = apiOptions;
    }

    public O getApiOptions() {
        return apiOptions;
    }

    protected ClientSettings createClientSettingsBuilder() {
        return new ClientSettings();
    }

    public <TResult, A extends Api.AnyClient> Task<TResult> doRead(TaskApiCall<A, TResult> call) {
        return run(call);
    }

    public <TResult, A extends Api.AnyClient> Task<TResult> doWrite(TaskApiCall<A, TResult> call) {
        return run(call);
    }

    public <TResult, A extends Api.AnyClient> Task<TResult> doBestEffortWrite(TaskApiCall<A, TResult> call) {
        return run(call);
    }

    /**
     * Builds the API's client on first use (with the main looper, the settings and the options),
     * then hands the call that client and a fresh completion source; a call that throws fails the
     * task.
     */
    @SuppressWarnings("unchecked")
    private <TResult, A extends Api.AnyClient> Task<TResult> run(TaskApiCall<A, TResult> call) {
        TaskCompletionSource<TResult> source = new TaskCompletionSource<>();
        try {
            Api.Client connected;
            synchronized (this) {
                if (client == null) {
                    client = api.clientBuilder.buildClient(context, context.getMainLooper(),
                            createClientSettingsBuilder(), apiOptions, null, null);
                }
                connected = client;
            }
            // The call runs here on the caller's thread. Play services instead runs it on its own
            // handler thread after connecting.
            call.doExecute((A) connected, source);
        } catch (Exception e) {
            source.trySetException(e);
        }
        return source.getTask();
    }

    public static class Settings {
        public static final Settings DEFAULT_SETTINGS = new Settings();
    }
}
