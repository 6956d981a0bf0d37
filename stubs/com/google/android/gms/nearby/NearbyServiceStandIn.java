// Stand-in for the Nearby device services of Google Play services (UWB, exposure notifications;
// not served on Maven Central). It reads back each request it is sent, keeps it, and answers
// through the request's callback binder.
package com.google.android.gms.nearby;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

import app.tasks.DiagnosisKeysDataMappingRequestHolder;
import app.tasks.StartRangingParams;
import app.tasks.SummariesRequest;
import games.bridge.ParcelUtils;
import nearby.UwbAddressRequest;

public final class NearbyServiceStandIn extends Binder {
    private final String descriptor;
    /** Requests received, in order, as read back from their parcels. */
    public final List<Parcelable> received = new ArrayList<>();

    public NearbyServiceStandIn(String descriptor) {
        this.descriptor = descriptor;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(descriptor);
        IBinder callback;
        boolean complete;
        switch (code) {
            case 16:
                SummariesRequest summaries = read(data, SummariesRequest.CREATOR);
                callback = summaries.statusCallback;
                complete = summaries.config != null;
                break;
            case 17:
                DiagnosisKeysDataMappingRequestHolder mapping = read(data, DiagnosisKeysDataMappingRequestHolder.CREATOR);
                callback = mapping.callback;
                complete = mapping.mapping != null;
                break;
            case 1005:
                StartRangingParams ranging = read(data, StartRangingParams.CREATOR);
                callback = ranging.listener;
                complete = ranging.parameters != null && ranging.callback != null;
                break;
            case 1008:
            case 1009:
                UwbAddressRequest address = read(data, UwbAddressRequest.CREATOR);
                callback = address.listener;
                complete = address.address != null && address.address.bytes != null;
                break;
            default:
                return false;
        }
        if (reply != null) {
            reply.writeNoException();
        }
        // Answers on the callback's code 1 with a present Status: success when the request carried
        // what the call needs, DEVELOPER_ERROR (10) otherwise.
        Parcel answer = Parcel.obtain();
        try {
            answer.writeInterfaceToken(callback.getInterfaceDescriptor());
            ParcelUtils.writeParcelable(answer, complete ? Status.RESULT_SUCCESS : new Status(10));
            callback.transact(1, answer, null, FLAG_ONEWAY);
        } finally {
            answer.recycle();
        }
        return true;
    }

    private <T extends Parcelable> T read(Parcel data, Parcelable.Creator<T> creator) {
        T request = (T) ParcelUtils.readParcelable(data, creator);
        received.add(request);
        return request;
    }
}
