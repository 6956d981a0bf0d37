/*
 * Safe-parcelable pair of a sign-in type number and the IntentResult from the previous resolution
 * step. ResultBuilder builds it after a successful resolution, with the request id as the type.
 * Equality and hash cover both fields. writeToParcel writes field 1 as an int with an explicit
 * header and field 2 as a nested parcelable, inside one object header.
 */
package games.bridge;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.r61;

import java.util.Arrays;
import java.util.Objects;

import parcelable.AbstractSafeParcelable;
import safeparcel.SafeParcelCreator;
import safeparcel.SafeParcelWriter;

/** Represent 'SignInStepResult' type in Java. */
public final class SignInStepResult extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SignInStepResult> CREATOR =
            new SafeParcelCreator(9);
    public final int signInType;
    public final IntentResult previousStepResolution;

    public SignInStepResult(int signInType, IntentResult previousStepResolution) {
        this.signInType = signInType;
        this.previousStepResolution = previousStepResolution;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SignInStepResult)) {
            return false;
        }
        SignInStepResult that = (SignInStepResult) object;
        return this.signInType == that.signInType
                && Objects.equals(
                        previousStepResolution,
                        that.previousStepResolution);
    }

    @Override
    public final int hashCode() {
        // signInType is boxed for Arrays.hashCode, which keeps the hash consistent with equals
        // over both fields.
        return Arrays.hashCode(new Object[] {signInType, previousStepResolution});
    }

    @Override
    public final String toString() {
        r61 stringHelper = new r61(this);
        stringHelper.d(signInType, "signInType");
        stringHelper.d(previousStepResolution, "previousStepResolutionResult");
        return stringHelper.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(20293, parcel);
        // The size 4 in this header matches the four bytes of the int written next.
        SafeParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(signInType);
        // flags is passed through, so the nested IntentResult is written with the same parcelable
        // flags.
        SafeParcelWriter.writeParcelable(
                parcel,
                2,
                previousStepResolution,
                flags);
        SafeParcelWriter.finishObjectHeader(start, parcel);
    }
}
