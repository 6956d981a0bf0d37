package nearby;

import android.os.Parcel;

/**
 * A UWB address as sent to the UWB service: its raw bytes.
 */
public final class UwbAddressParcel extends NearbyParcel {
    public static final Creator<UwbAddressParcel> CREATOR = creator(UwbAddressParcel::new, UwbAddressParcel[]::new);

    public byte[] bytes;

    public UwbAddressParcel() {
    }

    private UwbAddressParcel(Parcel in) {
        // Gives null back when null was written.
        bytes = in.createByteArray();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Accepts null and writes it as a null array.
        dest.writeByteArray(bytes);
    }
}
