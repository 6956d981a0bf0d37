// Stand-in for Google Play services' SnapshotMetadataChangeEntity (not served on Maven Central).
package com.google.android.gms.games.snapshot;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.BitmapTeleporter;

/** The metadata change as it is sent to the games service: a description and a cover image. */
public class SnapshotMetadataChangeEntity extends SnapshotMetadataChange implements Parcelable {
    public final String description;
    public final BitmapTeleporter coverImage;

    public SnapshotMetadataChangeEntity(String description, BitmapTeleporter coverImage) {
        this.description = description;
        this.coverImage = coverImage;
    }

    @Override
    public BitmapTeleporter zza() {
        return coverImage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only the description and cover image in plain order, unlike Play services, whose
     * entity is a SafeParcelable that also carries played time and progress value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(description);
        dest.writeParcelable(coverImage, flags);
    }

    public static final Creator<SnapshotMetadataChangeEntity> CREATOR = new Creator<SnapshotMetadataChangeEntity>() {
        @Override
        public SnapshotMetadataChangeEntity createFromParcel(Parcel in) {
            return new SnapshotMetadataChangeEntity(in.readString(),
                    in.readParcelable(BitmapTeleporter.class.getClassLoader(), BitmapTeleporter.class));
        }

        @Override
        public SnapshotMetadataChangeEntity[] newArray(int size) {
            return new SnapshotMetadataChangeEntity[size];
        }
    };
}
