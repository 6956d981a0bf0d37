package parcelable;

import android.os.Parcelable;

/** Base of the games parcelables, none of which carries a file descriptor. */
public abstract class AbstractSafeParcelable implements Parcelable {
    /**
     * Returning 0 sets no flag such as CONTENTS_FILE_DESCRIPTOR.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
