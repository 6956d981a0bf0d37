/*
 * Wraps one result Intent as a SafeParcelable value. equals and hashCode follow the Intent, and
 * toString labels the field. writeToParcel writes the Intent as field 1 inside an object header,
 * and CREATOR is a SafeParcelCreator.
 */
package games.bridge;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.r61;

import java.util.Objects;

import safeparcel.SafeParcelCreator;
import safeparcel.SafeParcelWriter;
import parcelable.AbstractSafeParcelable;

public final class IntentResult extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IntentResult> CREATOR = new SafeParcelCreator(11);

    public final Intent resultData;

    public IntentResult(Intent intent) {
        this.resultData = intent;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof IntentResult)) {
            return false;
        }
        IntentResult intentResult = (IntentResult) object;
        return Objects.equals(this.resultData, intentResult.resultData);
    }

    public final int hashCode() {
        Intent intent = this.resultData;
        // A null Intent hashes to 0, which matches equals treating two nulls as equal.
        return intent != null ? intent.hashCode() : 0;
    }

    public final String toString() {
        r61 helper = new r61(this);
        helper.d(this.resultData, "resultData");
        return helper.toString();
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned here must reach finishObjectHeader, so every field write has to
        // sit between the two calls.
        int id = SafeParcelWriter.beginObjectHeader(20293, parcel);
        SafeParcelWriter.writeParcelable(parcel, 1, this.resultData, flags);
        SafeParcelWriter.finishObjectHeader(id, parcel);
    }
}
