// Stand-in for an obfuscated Google Play services remote call (not served on Maven Central): mode 7
// sends a sign-in step to the GamesConnect service, which answers through the callback binder.
package com.google.android.gms.internal.ads;

import android.os.Parcel;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

import games.bridge.BinderStubBase;
import games.bridge.GamesCallbackStub;
import games.bridge.GamesConnectApi;
import games.bridge.GamesConnectClient;
import games.bridge.ParcelUtils;
import games.bridge.SignInStepResult;

public final class ud0 implements RemoteCall {
    private final Object api;
    private final Object request;

    public ud0(Object api, int mode, Object request) {
        this.api = api;
        this.request = request;
    }

    @Override
    public void accept(Object client, Object source) {
        BinderStubBase service = (BinderStubBase) ((GamesConnectClient) client).getService();
        Parcel data = service.obtainData();
        data.writeStrongBinder(new GamesCallbackStub((GamesConnectApi) api, (TaskCompletionSource) source));
        ParcelUtils.writeTypedParcelable(data, (SignInStepResult) request);
        service.transactOneWay(1, data);
    }
}
