/*
 * Safe-parcelable value holding one game run token, with equality and hash based on that string
 * alone. writeToParcel frames the object with beginObjectHeader and finishObjectHeader and writes
 * gameRunToken as field 1. CREATOR is a SafeParcelCreator constructed with 10, and
 * GamesCallbackStub reads instances through it.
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

/** Represent 'RunTokenResult' type in Java. */
public final class RunTokenResult extends AbstractSafeParcelable {
    public static final Parcelable.Creator<RunTokenResult> CREATOR =
            new SafeParcelCreator(10);
    public final String gameRunToken;

    public RunTokenResult(String gameRunToken) {
        this.gameRunToken = gameRunToken;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RunTokenResult)) {
            return false;
        }
        RunTokenResult that = (RunTokenResult) o;
        return Objects.equals(gameRunToken, that.gameRunToken);
    }

    @Override
    public final int hashCode() {
        // Matches equals: equal tokens, including two nulls, give equal hashes.
        return Arrays.hashCode(new Object[] {gameRunToken});
    }

    @Override
    public final String toString() {
        r61 stringHelper = new r61(this);
        stringHelper.d(gameRunToken, "gameRunToken");
        return stringHelper.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(20293, parcel);
        SafeParcelWriter.writeString(parcel, 1, gameRunToken);
        SafeParcelWriter.finishObjectHeader(start, parcel);
    }
}
