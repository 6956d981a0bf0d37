package games.bridge;

import android.os.BadParcelableException;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Binder parcel helpers: a parcelable travels as a 0/1 presence flag followed by its fields.
 */
public final class ParcelUtils {
    private ParcelUtils() {}

    public static void writeStrongInterface(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }

    public static void writeBinder(Parcel parcel, IInterface value) { writeStrongInterface(parcel, value); }

    public static void writeTypedParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        value.writeToParcel(parcel, 0);
    }

    public static void writeParcelable(Parcel parcel, Parcelable value) { writeTypedParcelable(parcel, value); }

    public static void writeValue(Parcel parcel, Parcelable value) { writeTypedParcelable(parcel, value); }

    public static Parcelable readParcelable(Parcel parcel, Parcelable.Creator creator) {
        return parcel.readInt() == 0 ? null : (Parcelable) creator.createFromParcel(parcel);
    }

    public static Parcelable createParcelable(Parcel parcel, Parcelable.Creator creator) { return readParcelable(parcel, creator); }

    public static void enforceNoDataAvail(Parcel parcel) {
        int left = parcel.dataAvail();
        if (left > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + left);
        }
    }
}
