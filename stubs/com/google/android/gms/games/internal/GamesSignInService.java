// Stand-in for the Play Games sign-in service of the Google Play services app on the device (not
// served on Maven Central). It answers each call from what the call sends: a sign-in step gets a
// game run token for the step, a recall request a session, a server access request an auth code
// for the server client id and scopes sent, and any other games call the name or id it sent.
package com.google.android.gms.games.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import games.bridge.GamesConnectClient;
import games.bridge.GamesGmsClient;
import games.bridge.ParcelUtils;
import games.bridge.RecallResult;
import games.bridge.RunTokenResult;
import games.bridge.SignInStepResult;
import gamesclient.GamesServiceBinder;

import java.util.concurrent.atomic.AtomicInteger;

public final class GamesSignInService extends Binder {
    private final AtomicInteger runs = new AtomicInteger();
    /** The event, saved-game, profile and app-shortcut calls (issue 5). */
    public final GamesFeatureCalls features = new GamesFeatureCalls();

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        if (features.answer(code, data, reply)) {
            return true;
        }
        data.enforceInterface(code == 1 || code == 3 ? GamesConnectClient.DESCRIPTOR
                : code == 2 ? GamesGmsClient.DESCRIPTOR : GamesServiceBinder.DESCRIPTOR);
        if (code == 3) { // server access
            String serverClientId = data.readString();
            boolean refresh = data.readInt() != 0;
            reply.writeNoException();
            reply.writeString("code-" + serverClientId + (refresh ? "-refreshed" : ""));
            reply.writeStringList(data.createStringArrayList());
            return true;
        }
        IBinder callback = data.readStrongBinder();
        Parcel answer = Parcel.obtain();
        answer.writeInterfaceToken(callback.getInterfaceDescriptor());
        if (code == 1) { // sign-in step
            SignInStepResult step = (SignInStepResult) ParcelUtils.readParcelable(data, SignInStepResult.CREATOR);
            ParcelUtils.writeTypedParcelable(answer, new Status(0));
            ParcelUtils.writeTypedParcelable(answer, new RunTokenResult("run-" + runs.incrementAndGet() + "-type-" + step.signInType
                    + (step.previousStepResolution == null ? "" : "-resolved")));
        } else if (code == 2) { // recall
            ParcelUtils.writeTypedParcelable(answer, new RecallResult("recall-" + data.readString() + "-" + runs.get()));
        } else { // the other games calls start with their callback
            answer.writeInt(0);
            answer.writeValue(data.readString());
        }
        try {
            callback.transact(code == 1 || code == 2 ? 2 : 1, answer, null, IBinder.FLAG_ONEWAY);
        } finally {
            answer.recycle();
        }
        if (reply != null) {
            reply.writeNoException();
        }
        return true;
    }
}
