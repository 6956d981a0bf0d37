/*
 * Writes and reads binder parcel values in a fixed layout. A parcelable goes as an int presence
 * flag, 0 for null and 1 for present, followed by its own fields. readParcelable undoes
 * writeTypedParcelable, and enforceNoDataAvail checks that a reader used up the whole parcel. The
 * other names are aliases of these methods.
 */
package games.bridge;

import android.os.BadParcelableException;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/** Binder parcel helpers: a parcelable goes as a 0/1 presence flag, then its fields. */
public final class ParcelUtils {
    private ParcelUtils() {}

    public static void writeStrongInterface(Parcel parcel, IInterface value) {
        // A null interface is written as a null binder, so the reader receives null rather than a
        // proxy.
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }

    public static void writeBinder(Parcel parcel, IInterface value) { writeStrongInterface(parcel, value); }

    public static void writeTypedParcelable(Parcel parcel, Parcelable value) {
        // A null value writes only the single int 0; for example, writing null then a string
        // leaves the string directly after that int.
        parcel.writeInt(value == null ? 0 : 1);
        if (value != null) {
            // Flags are always 0, so no return-value write flags reach the parcelable.
            value.writeToParcel(parcel, 0);
        }
    }

    public static void writeParcelable(Parcel parcel, Parcelable value) { writeTypedParcelable(parcel, value); }

    public static void writeValue(Parcel parcel, Parcelable value) { writeTypedParcelable(parcel, value); }

    public static Parcelable readParcelable(Parcel parcel, Parcelable.Creator creator) {
        // The presence flag is read before the creator runs, so the creator sees only the fields;
        // any non-zero flag counts as present.
        return parcel.readInt() == 0 ? null : (Parcelable) creator.createFromParcel(parcel);
    }

    public static Parcelable createParcelable(Parcel parcel, Parcelable.Creator creator) { return readParcelable(parcel, creator); }

    public static void enforceNoDataAvail(Parcel parcel) {
        // Bytes left after the expected fields mean the writer's layout does not match this
        // reader.
        if (parcel.dataAvail() > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + parcel.dataAvail());
        }
    }
}
