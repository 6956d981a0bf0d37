/*
 * Carries one session id string across a binder. writeToParcel and CREATOR read and write that
 * string in the same order. Any presence flag is added by the caller, such as
 * ParcelUtils.writeTypedParcelable, and is not part of these fields.
 */
package games.bridge;

import android.os.Parcel;
import android.os.Parcelable;

import parcelable.AbstractSafeParcelable;

/** The recall session the sign-in service opened for the game. */
public final class RecallResult extends AbstractSafeParcelable {
    public static final Parcelable.Creator<RecallResult> CREATOR = new Parcelable.Creator<RecallResult>() {
        @Override
        public RecallResult createFromParcel(Parcel in) {
            // Reads only the string, so it must stay in step with writeToParcel if fields are
            // added.
            return new RecallResult(in.readString());
        }

        @Override
        public RecallResult[] newArray(int size) {
            return new RecallResult[size];
        }
    };

    public final String sessionId;

    public RecallResult(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The flags are ignored; the parcel holds nothing but the session id.
        parcel.writeString(sessionId);
    }
}
