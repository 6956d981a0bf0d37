package nearby;

import android.os.IBinder;
import android.os.Parcel;

import games.bridge.ParcelUtils;

/**
 * Request of the UWB address calls: the peer address and the binder the service answers through.
 */
public final class UwbAddressRequest extends NearbyParcel {
    public static final Creator<UwbAddressRequest> CREATOR = creator(UwbAddressRequest::new, UwbAddressRequest[]::new);

    public UwbAddressParcel address;
    public IBinder listener;

    public UwbAddressRequest() {
    }

    private UwbAddressRequest(Parcel in) {
        address = (UwbAddressParcel) ParcelUtils.createParcelable(in, UwbAddressParcel.CREATOR);
        // Same order as writeToParcel: the address first, then the binder.
        listener = in.readStrongBinder();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeParcelable(dest, address);
        dest.writeStrongBinder(listener);
    }
}
