// Stand-in for Google Play services' BitmapTeleporter (not served on Maven Central).
package com.google.android.gms.common.data;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Carries a bitmap to the other side through a file in the temp directory f_2, so the bitmap
 * itself never goes through the parcel.
 */
public final class BitmapTeleporter implements Parcelable {
    public final Bitmap bitmap;
    public File f_2;

    /**
     * Sends the path and keeps the file; Play services sends a descriptor and deletes the file.
     */
    public BitmapTeleporter(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (f_2 == null) {
            throw new IllegalStateException("BitmapTeleporter needs a temp directory");
        }
        try {
            File file = File.createTempFile("teleporter", ".png", f_2);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            dest.writeString(file.getPath());
        } catch (IOException e) {
            throw new IllegalStateException("Could not write the bitmap", e);
        }
    }

    public static final Creator<BitmapTeleporter> CREATOR = new Creator<BitmapTeleporter>() {
        @Override
        public BitmapTeleporter createFromParcel(Parcel in) {
            return new BitmapTeleporter(BitmapFactory.decodeFile(in.readString()));
        }

        @Override
        public BitmapTeleporter[] newArray(int size) {
            return new BitmapTeleporter[size];
        }
    };
}
