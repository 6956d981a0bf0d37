package app.tasks;

import android.os.IBinder;
import android.os.Parcel;

import games.bridge.ParcelUtils;
import nearby.NearbyParcel;

/**
 * Start ranging request (UWB, code 1005): the parameters, the session callback that receives
 * ranging updates, and the listener that answers the call itself.
 */
public final class StartRangingParams extends NearbyParcel {
    public static final Creator<StartRangingParams> CREATOR = creator(StartRangingParams::new, StartRangingParams[]::new);

    public RangingParamsParcel parameters;
    public IBinder callback;
    public IBinder listener;

    public StartRangingParams() {
    }

    /**
     * Order is parameters, session callback, listener, matching writeToParcel; the two binders
     * have no type to tell them apart.
     */
    private StartRangingParams(Parcel in) {
        parameters = (RangingParamsParcel) ParcelUtils.createParcelable(in, RangingParamsParcel.CREATOR);
        callback = in.readStrongBinder();
        listener = in.readStrongBinder();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeParcelable(dest, parameters);
        // callback gets ranging updates; listener answers only the start call.
        dest.writeStrongBinder(callback);
        dest.writeStrongBinder(listener);
    }
}
