// Stand-in for an obfuscated Google Play services remote call (not served on Maven Central): asks
// the GamesConnect service for server-side access and completes with its answer.
package com.google.android.gms.internal.measurement;

import android.os.Parcel;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.List;

import auth.AuthResponse;
import games.bridge.BinderStubBase;
import games.bridge.GamesConnectClient;

/**
 * Writes the server client id, the refresh flag as 1 or 0 and a copy of the scopes, sends them as
 * code 3, and completes the task with the reply's string and string list.
 */
public final class k4_2 implements RemoteCall {
    private final String serverClientId;
    private final boolean forceRefreshToken;
    private final List scopes;

    public k4_2(String serverClientId, boolean forceRefreshToken, List scopes) {
        this.serverClientId = serverClientId;
        this.forceRefreshToken = forceRefreshToken;
        this.scopes = scopes;
    }

    @Override
    public void accept(Object client, Object source) {
        BinderStubBase service = (BinderStubBase) ((GamesConnectClient) client).getService();
        Parcel data = service.obtainData();
        data.writeString(serverClientId);
        data.writeInt(forceRefreshToken ? 1 : 0);
        data.writeStringList(new ArrayList<String>(scopes));
        Parcel reply = service.transactAndReply(3, data);
        ((TaskCompletionSource) source).setResult(new AuthResponse(reply.readString(), reply.createStringArrayList()));
        reply.recycle();
    }
}
