// Stand-in for an obfuscated AndroidX/Play services parcel creator (not served on Maven Central):
// reads back the framed fields that safeparcel.SafeParcelWriter writes; the mode picks the type
// (7 PopupLocationParcel, 9 SignInStepResult, 10 RunTokenResult, 11 IntentResult).
package androidx.activity.result;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import games.bridge.IntentResult;
import games.bridge.PopupLocationParcel;
import games.bridge.RunTokenResult;
import games.bridge.SignInStepResult;

public final class a_2 implements Parcelable.Creator {
    private final int mode;

    public a_2(int mode) {
        this.mode = mode;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        in.readInt();
        int end = in.readInt() + in.dataPosition();
        Object[] fields = new Object[3];
        while (in.dataPosition() < end) {
            int id = in.readInt();
            int next = in.readInt() + in.dataPosition();
            if (id > 0 && id < fields.length) {
                fields[id] = readField(id, in);
            }
            in.setDataPosition(next);
        }
        switch (mode) {
            case 7:
                return new PopupLocationParcel((Bundle) fields[1], (IBinder) fields[2]);
            case 9:
                return new SignInStepResult(fields[1] == null ? 0 : (Integer) fields[1], (IntentResult) fields[2]);
            case 10:
                return new RunTokenResult((String) fields[1]);
            default:
                return new IntentResult((Intent) fields[1]);
        }
    }

    private Object readField(int id, Parcel in) {
        switch (mode * 10 + id) {
            case 71:
                return in.readBundle(a_2.class.getClassLoader());
            case 72:
                return in.readStrongBinder();
            case 91:
                return in.readInt();
            case 92:
                return IntentResult.CREATOR.createFromParcel(in);
            case 101:
                return in.readString();
            default:
                return Intent.CREATOR.createFromParcel(in);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (mode) {
            case 7:
                return new PopupLocationParcel[size];
            case 9:
                return new SignInStepResult[size];
            case 10:
                return new RunTokenResult[size];
            default:
                return new IntentResult[size];
        }
    }
}
