/*
 * Moves one UWB address through a Parcel so that RangingParamsParcel can send a typed array of
 * ranging peers.
 */
package app.tasks;

import android.os.Parcel;

import games.bridge.ParcelUtils;
import nearby.NearbyParcel;
import nearby.UwbAddressParcel;

/**
 * A ranging peer as sent to the UWB service: its address only.
 */
public final class PeerDeviceParcel extends NearbyParcel {
    public static final Creator<PeerDeviceParcel> CREATOR = creator(PeerDeviceParcel::new, PeerDeviceParcel[]::new);

    public UwbAddressParcel address;

    public PeerDeviceParcel() {
    }

    /**
     * The address goes through the same ParcelUtils pair as in writeToParcel, with
     * UwbAddressParcel's CREATOR rebuilding it.
     */
    private PeerDeviceParcel(Parcel in) {
        address = (UwbAddressParcel) ParcelUtils.createParcelable(in, UwbAddressParcel.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeParcelable(dest, address);
    }
}
