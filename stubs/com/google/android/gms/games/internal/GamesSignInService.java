// Stand-in for the Play Games sign-in service of the Google Play services app on the device (not
// served on Maven Central). It answers each call from what the call sends: a sign-in step gets a
// game run token for the step, a recall request a session for the id sent, a server access request
// an auth code for the server client id and scopes sent, and a games call its own arguments back.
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
import gamesclient.TaskCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class GamesSignInService extends Binder {
    private static final List<Integer> CALLBACK_FIRST = Arrays.asList(6715, 6716, 15001, 7003, 5025, 12020, 12033);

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
        switch (code) {
            case 1: {
                data.enforceInterface(GamesConnectClient.DESCRIPTOR);
                IBinder callback = data.readStrongBinder();
                SignInStepResult step = (SignInStepResult) ParcelUtils.readParcelable(data, SignInStepResult.CREATOR);
                String token = "run-" + runs.incrementAndGet() + "-type-" + step.signInType
                        + (step.previousStepResolution == null ? "" : "-resolved");
                Parcel answer = Parcel.obtain();
                answer.writeInterfaceToken("com.google.android.gms.games.internal.connect.IGamesConnectCallbacks");
                ParcelUtils.writeTypedParcelable(answer, new Status(0));
                ParcelUtils.writeTypedParcelable(answer, new RunTokenResult(token));
                send(callback, 2, answer);
                return true;
            }
            case 2: {
                data.enforceInterface(GamesGmsClient.DESCRIPTOR);
                IBinder callback = data.readStrongBinder();
                String serverClientId = data.readString();
                Parcel answer = Parcel.obtain();
                answer.writeInterfaceToken("com.google.android.gms.games.internal.recall.IRecallCallbacks");
                ParcelUtils.writeTypedParcelable(answer, new RecallResult("recall-" + serverClientId + "-" + runs.get()));
                send(callback, 2, answer);
                return true;
            }
            case 3: {
                data.enforceInterface(GamesConnectClient.DESCRIPTOR);
                String serverClientId = data.readString();
                boolean refresh = data.readInt() != 0;
                ArrayList<String> scopes = data.createStringArrayList();
                reply.writeNoException();
                reply.writeString("code-" + serverClientId + (refresh ? "-refreshed" : ""));
                reply.writeStringList(scopes);
                return true;
            }
            default: {
                // A games call that starts with its callback gets back the name or id it sent.
                data.enforceInterface(GamesServiceBinder.DESCRIPTOR);
                IBinder callback = CALLBACK_FIRST.contains(code) ? data.readStrongBinder() : null;
                String sent = callback != null ? data.readString() : null;
                if (callback != null) {
                    Parcel answer = Parcel.obtain();
                    answer.writeInterfaceToken(TaskCallback.DESCRIPTOR);
                    answer.writeInt(0);
                    answer.writeValue(sent);
                    send(callback, 1, answer);
                }
                if (reply != null) {
                    reply.writeNoException();
                }
                return true;
            }
        }
    }

    private static void send(IBinder callback, int code, Parcel answer) throws RemoteException {
        try {
            callback.transact(code, answer, null, IBinder.FLAG_ONEWAY);
        } finally {
            answer.recycle();
        }
    }
}
