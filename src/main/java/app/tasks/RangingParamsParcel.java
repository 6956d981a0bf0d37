/*
 * Moves a full set of UWB ranging parameters through a Parcel: three ints, the peer list, the key
 * bytes and an optional complex channel.
 */
package app.tasks;

import android.os.Parcel;

import games.bridge.ParcelUtils;
import nearby.NearbyParcel;

/**
 * Ranging parameters as sent to the UWB service. Key info and complex channel may be null.
 */
public final class RangingParamsParcel extends NearbyParcel {
    public static final Creator<RangingParamsParcel> CREATOR = creator(RangingParamsParcel::new, RangingParamsParcel[]::new);

    public int sessionId;
    public int uwbConfigId;
    public int rangingUpdateRate;
    public PeerDeviceParcel[] peerDevices;
    public byte[] sessionKeyInfo;
    public ComplexChannelParcel complexChannel;

    public RangingParamsParcel() {
    }

    /**
     * The order is session id, config id, update rate, peers, key bytes, channel, and
     * writeToParcel keeps it; inserting a field on one side only shifts every later read.
     */
    private RangingParamsParcel(Parcel in) {
        sessionId = in.readInt();
        uwbConfigId = in.readInt();
        rangingUpdateRate = in.readInt();
        // Each peer is rebuilt with PeerDeviceParcel.CREATOR, which matches the writeTypedArray
        // call in writeToParcel.
        peerDevices = in.createTypedArray(PeerDeviceParcel.CREATOR);
        // A null array written by writeByteArray comes back as null here, so the key info stays
        // optional.
        sessionKeyInfo = in.createByteArray();
        complexChannel = (ComplexChannelParcel) ParcelUtils.createParcelable(in, ComplexChannelParcel.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(sessionId);
        dest.writeInt(uwbConfigId);
        dest.writeInt(rangingUpdateRate);
        dest.writeTypedArray(peerDevices, flags);
        dest.writeByteArray(sessionKeyInfo);
        ParcelUtils.writeParcelable(dest, complexChannel);
    }
}
