package nearby;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.function.Function;
import java.util.function.IntFunction;

/**
 * Base of the request parcels sent to the Nearby, UWB and exposure-notification services: each
 * writes its fields in order and reads them back in the same order from its Parcel constructor.
 */
public abstract class NearbyParcel implements Parcelable {
    @Override
    public int describeContents() {
        // These parcels carry no file descriptors.
        return 0;
    }

    /**
     * read must consume fields in the same order writeToParcel wrote them; array sizes the arrays
     * the platform asks for.
     */
    public static <T> Creator<T> creator(Function<Parcel, T> read, IntFunction<T[]> array) {
        return new Creator<T>() {
            @Override
            public T createFromParcel(Parcel in) {
                return read.apply(in);
            }

            @Override
            public T[] newArray(int size) {
                return array.apply(size);
            }
        };
    }
}
