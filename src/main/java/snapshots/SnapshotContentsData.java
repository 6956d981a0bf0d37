/*
 * Carries a saved game's bytes across a parcel as one byte array, written by writeToParcel and
 * read back by CREATOR.
 */
package snapshots;

import android.os.Parcel;
import android.os.Parcelable;

/** The bytes of a saved game's contents, as they are committed to the games service. */
public final class SnapshotContentsData implements Parcelable {
    public final byte[] bytes;

    public SnapshotContentsData(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(bytes);
    }

    public static final Creator<SnapshotContentsData> CREATOR = new Creator<SnapshotContentsData>() {
        @Override
        public SnapshotContentsData createFromParcel(Parcel in) {
            // createByteArray reads the length-prefixed array that writeByteArray wrote, so a null
            // array comes back as null.
            return new SnapshotContentsData(in.createByteArray());
        }

        @Override
        public SnapshotContentsData[] newArray(int size) {
            return new SnapshotContentsData[size];
        }
    };
}
