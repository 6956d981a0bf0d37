/*
 * Carries a popup placement bundle and a window token through a Parcel in SafeParcel layout. The
 * PopupLocation constructor takes a snapshot from toBundle, so later changes to that location are
 * not reflected.
 */
package games.bridge;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import parcelable.AbstractSafeParcelable;
import safeparcel.SafeParcelCreator;
import safeparcel.SafeParcelWriter;

public final class PopupLocationParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PopupLocationParcel> CREATOR = new SafeParcelCreator(7);
    public final Bundle bundle;
    public final IBinder windowToken;

    public PopupLocationParcel(Bundle bundle, IBinder windowToken) {
        this.bundle = bundle;
        this.windowToken = windowToken;
    }

    public PopupLocationParcel(PopupLocation popupLocation) {
        this.bundle = popupLocation.toBundle();
        this.windowToken = (IBinder) popupLocation.windowToken;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // headerStart must be passed to finishHeader after the fields are written. The bundle is
        // field 1 and the binder is field 2, and readers rely on these numbers.
        int headerStart = SafeParcelWriter.beginHeader(20293, parcel);
        SafeParcelWriter.writeBundle(parcel, 1, this.bundle);
        SafeParcelWriter.writeBinder(parcel, 2, this.windowToken);
        SafeParcelWriter.finishHeader(headerStart, parcel);
    }
}
