/*
 * Receives binder callbacks and routes each transaction by callbackType, which is fixed by the
 * constructor used: 0 for recall callbacks, 1 for connect callbacks and 2 for the games client.
 * Types 0 and 1 complete a TaskCompletionSource from parcelled results. Type 2 answers a
 * reply-carrying transaction with a PopupLocationParcel. Handled codes return true and
 * unrecognised codes return false.
 */
package games.bridge;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.RecallAccess;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class GamesCallbackStub extends BinderStub {
    /**
     * Selects the branch in onTransactWithReply; target is a TaskCompletionSource for types 0 and
     * 1 and a PopupLocationParcel for type 2.
     */
    public final int callbackType;
    public final Object target;

    /**
     * The GamesConnectApi argument is not stored; only the completion source is kept.
     */
    public GamesCallbackStub(GamesConnectApi gamesConnectApi, TaskCompletionSource completionSource) {
        super("com.google.android.gms.games.internal.connect.IGamesConnectCallbacks", 0);
        this.callbackType = 1;
        this.target = completionSource;
    }

    public GamesCallbackStub(PopupLocationParcel popupLocationParcel) {
        super("com.google.android.gms.games.internal.IGamesClient", 0);
        this.callbackType = 2;
        this.target = popupLocationParcel;
    }

    public GamesCallbackStub(RecallClientImpl recallClientImpl, TaskCompletionSource completionSource) {
        super("com.google.android.gms.games.internal.recall.IRecallCallbacks", 0);
        this.callbackType = 0;
        this.target = completionSource;
    }

    @Override
    public final boolean onTransactWithReply(int code, Parcel parcel, Parcel reply) {
        switch (this.callbackType) {
            case 0:
                switch (code) {
                    // Code 2 on the recall interface reads a RecallResult and resolves the task
                    // with RecallAccess.zza applied to it.
                    case 2:
                        RecallResult result = (RecallResult) ParcelUtils.createParcelable(parcel, RecallResult.CREATOR);
                        // All reads happen before enforceNoDataAvail, and the task is completed
                        // only after that call returns.
                        ParcelUtils.enforceNoDataAvail(parcel);
                        ((TaskCompletionSource) this.target).setResult(RecallAccess.zza(result));
                        break;
                    // Code 3 carries a Status and fails the task with an ApiException wrapping it.
                    case 3:
                        Status status = (Status) ParcelUtils.createParcelable(parcel, Status.CREATOR);
                        ParcelUtils.enforceNoDataAvail(parcel);
                        ((TaskCompletionSource) this.target).setException(new ApiException(status));
                        return true;
                    default:
                        return false;
                }
                return true;
            case 1:
                // Reads Status and then RunTokenResult, in that order; a null RunTokenResult fails
                // the task with the Status as an ApiException, while a present one becomes the
                // task result.
                if (code == 2) {
                    Status status = (Status) ParcelUtils.createParcelable(parcel, Status.CREATOR);
                    RunTokenResult runTokenResult = (RunTokenResult) ParcelUtils.createParcelable(parcel, RunTokenResult.CREATOR);
                    ParcelUtils.enforceNoDataAvail(parcel);
                    if (runTokenResult == null) {
                        ((TaskCompletionSource) this.target).setException(new ApiException(status));
                    } else {
                        ((TaskCompletionSource) this.target).setResult(runTokenResult);
                    }
                    return true;
                }
                return false;
            default:
                // Writes the reply in the AIDL return layout: a no-exception header, a 1 marking a
                // non-null Parcelable, then the PopupLocationParcel written with the return-value
                // flag.
                if (code == 1001) {
                    PopupLocationParcel popupLocationParcel = (PopupLocationParcel) this.target;
                    reply.writeNoException();
                    reply.writeInt(1);
                    popupLocationParcel.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                return false;
        }
    }
}
