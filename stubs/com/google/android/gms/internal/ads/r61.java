// Stand-in for an obfuscated Google Play services helper (not served on Maven Central): a toString
// builder, the GamesConnect API supplier (mode 4) and a continuation that runs a call once the
// sign-in succeeded (mode 5).
package com.google.android.gms.internal.ads;

import android.app.Application;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

import games.bridge.GamesConnectApi;

public final class r61 implements SuccessContinuation {
    private final Object target;
    private final Object arg;
    private final StringBuilder fields = new StringBuilder();

    public r61(Object target) {
        this(target, 0, null);
    }

    public r61(Object target, int mode, Object arg) {
        this.target = target;
        this.arg = arg;
    }

    public r61 d(Object value, String name) {
        fields.append(fields.length() == 0 ? "" : ", ").append(name).append('=').append(value);
        return this;
    }

    public Object get() {
        return new GamesConnectApi((Application) target, GamesConnectApi.API, (Api.ApiOptions) arg,
                GoogleApi.Settings.DEFAULT_SETTINGS);
    }

    @Override
    public Task then(Object result) {
        return ((GoogleApi) target).doRead((TaskApiCall) arg);
    }

    @Override
    public String toString() {
        return target.getClass().getSimpleName() + "{" + fields + "}";
    }
}
