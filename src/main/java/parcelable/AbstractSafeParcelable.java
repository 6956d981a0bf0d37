package parcelable;

import android.os.Parcelable;

/**
 * Base of the parcelables written with safeparcel.SafeParcelWriter.
 */
public abstract class AbstractSafeParcelable implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
