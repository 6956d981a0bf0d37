/*
 * Carries two ints, the channel and then the preamble index, through a Parcel.
 */
package app.tasks;

import android.os.Parcel;

import nearby.NearbyParcel;

/**
 * A UWB complex channel as sent to the UWB service.
 */
public final class ComplexChannelParcel extends NearbyParcel {
    /**
     * RangingParamsParcel reads its complex channel through this CREATOR.
     */
    public static final Creator<ComplexChannelParcel> CREATOR = creator(ComplexChannelParcel::new, ComplexChannelParcel[]::new);

    public int channel;
    public int preambleIndex;

    public ComplexChannelParcel() {
    }

    /**
     * The fields are read in the order writeToParcel writes them, so the two must change together.
     */
    private ComplexChannelParcel(Parcel in) {
        channel = in.readInt();
        preambleIndex = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(channel);
        dest.writeInt(preambleIndex);
    }
}
