/*
 * Decodes a framed parcel into one of four result types picked by mode. It walks the field headers
 * and keeps fields 1 and 2 in a slot array. It jumps each field by its stated length, so unknown
 * ids are skipped. It then passes the kept fields to the chosen type's constructor, and a field
 * that never appeared stays null.
 */
package safeparcel;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import games.bridge.IntentResult;
import games.bridge.PopupLocationParcel;
import games.bridge.RunTokenResult;
import games.bridge.SignInStepResult;

/**
 * Reads back the framed fields that SafeParcelWriter writes, skipping unknown ones; the mode picks
 * the type (7 PopupLocationParcel, 9 SignInStepResult, 10 RunTokenResult, 11 IntentResult).
 */
public final class SafeParcelCreator implements Parcelable.Creator {
    private final int mode;

    public SafeParcelCreator(int mode) {
        this.mode = mode;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        in.readInt();
        // The outer header is an ignored id and a byte length, and adding the current position
        // gives the end offset; for example, length 24 read at position 8 ends at 32.
        int end = in.readInt() + in.dataPosition();
        // Three slots let ids 1 and 2 index directly; slot 0 stays unused.
        Object[] fields = new Object[3];
        while (in.dataPosition() < end) {
            int id = in.readInt();
            int next = in.readInt() + in.dataPosition();
            if (id == 1 || id == 2) {
                fields[id] = mode == 7 ? (id == 1 ? in.readBundle(SafeParcelCreator.class.getClassLoader()) : in.readStrongBinder())
                        : mode == 9 ? (id == 1 ? (Object) in.readInt() : IntentResult.CREATOR.createFromParcel(in))
                        : mode == 10 ? in.readString() : Intent.CREATOR.createFromParcel(in);
            }
            // Seeking to the recorded end, rather than relying on what was read, keeps the loop
            // aligned for skipped fields and partly read ones.
            in.setDataPosition(next);
        }
        switch (mode) {
            case 7:
                return new PopupLocationParcel((Bundle) fields[1], (IBinder) fields[2]);
            case 9:
                // A missing int field becomes 0 instead of unboxing null.
                return new SignInStepResult(fields[1] == null ? 0 : (Integer) fields[1], (IntentResult) fields[2]);
            case 10:
                return new RunTokenResult((String) fields[1]);
            default:
                return new IntentResult((Intent) fields[1]);
        }
    }

    @Override
    public Object[] newArray(int size) {
        return mode == 7 ? new PopupLocationParcel[size] : mode == 9 ? new SignInStepResult[size]
                : mode == 10 ? new RunTokenResult[size] : new IntentResult[size];
    }
}
