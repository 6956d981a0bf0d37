// Stand-in for Google Play services' TaskApiCall (not served on Maven Central): a RemoteCall with
// the method key and service features it is sent under.
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * This class is concrete with public fields, unlike Play services, where TaskApiCall is abstract,
 * keeps doExecute abstract and gives its features and flags through getters; here doExecute just
 * runs the builder's RemoteCall.
 */
public class TaskApiCall<A extends Api.AnyClient, ResultT> {
    public final RemoteCall<? super A, ? super TaskCompletionSource<ResultT>> remoteCall;
    public final Feature[] features;
    public final boolean autoResolveMissingFeatures;
    public final int methodKey;

    TaskApiCall(Builder<A, ResultT> builder) {
        this.remoteCall = builder.remoteCall;
        this.features = builder.features;
        this.autoResolveMissingFeatures = builder.autoResolveMissingFeatures;
        this.methodKey = builder.methodKey;
    }

    public static <A extends Api.AnyClient, ResultT> Builder<A, ResultT> builder() {
        return new Builder<>();
    }

    public void doExecute(A client, TaskCompletionSource<ResultT> source) throws RemoteException {
        remoteCall.accept(client, source);
    }

    public static class Builder<A extends Api.AnyClient, ResultT> {
        private RemoteCall<? super A, ? super TaskCompletionSource<ResultT>> remoteCall;
        private Feature[] features;
        private boolean autoResolveMissingFeatures = true;
        private int methodKey;

        public Builder<A, ResultT> run(RemoteCall<? super A, ? super TaskCompletionSource<ResultT>> remoteCall) {
            this.remoteCall = remoteCall;
            return this;
        }

        public Builder<A, ResultT> setFeatures(Feature... features) {
            this.features = features;
            return this;
        }

        public Builder<A, ResultT> setAutoResolveMissingFeatures(boolean autoResolve) {
            this.autoResolveMissingFeatures = autoResolve;
            return this;
        }

        public Builder<A, ResultT> setMethodKey(int methodKey) {
            this.methodKey = methodKey;
            return this;
        }

        public TaskApiCall<A, ResultT> build() {
            if (remoteCall == null) {
                throw new IllegalArgumentException("execute parameter required");
            }
            return new TaskApiCall<>(this);
        }
    }
}
