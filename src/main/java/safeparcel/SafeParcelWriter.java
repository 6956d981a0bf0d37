/*
 * Each write method puts a field header made of the id and a zero length, writes the value, then
 * steps back four bytes to patch in the real byte length, so SafeParcelCreator can skip the field
 * by it. A null value writes nothing at all. startResolution adds a fragment that launches the
 * pending intent from onCreate and settles a task from onActivityResult, so the caller gets the
 * activity result as a task.
 */
package safeparcel;

import android.app.Activity;
import android.app.Fragment;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import result.ResolutionResult;

/**
 * Writes parcelables as framed fields (id, byte length, data; a null value leaves its field out),
 * so a reader can skip fields it does not know. Also shows a sign-in resolution over an activity.
 */
public final class SafeParcelWriter {
    private SafeParcelWriter() {}

    public static void writeHeader(Parcel parcel, int id, int size) {
        parcel.writeInt(id);
        parcel.writeInt(size);
    }

    /** Returns where the data starts, for finishObjectHeader to write the length. */
    public static int beginObjectHeader(int id, Parcel parcel) {
        writeHeader(parcel, id, 0);
        // The position is just past the length int, which finishObjectHeader relies on when it
        // steps back four bytes.
        return parcel.dataPosition();
    }

    public static void finishObjectHeader(int start, Parcel parcel) {
        int end = parcel.dataPosition();
        // start - 4 is the length slot written by beginObjectHeader; for example, data from 16 to
        // 40 stores 24 there, then the position returns to 40 so later writes append.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static int beginHeader(int id, Parcel parcel) { return beginObjectHeader(id, parcel); }

    public static void finishHeader(int start, Parcel parcel) { finishObjectHeader(start, parcel); }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        if (value != null) {
            int start = beginObjectHeader(id, parcel);
            value.writeToParcel(parcel, flags);
            finishObjectHeader(start, parcel);
        }
    }

    public static void writeString(Parcel parcel, int id, String value) {
        if (value != null) {
            int start = beginObjectHeader(id, parcel);
            parcel.writeString(value);
            finishObjectHeader(start, parcel);
        }
    }

    public static void writeBundle(Parcel parcel, int id, Bundle value) {
        if (value != null) {
            int start = beginObjectHeader(id, parcel);
            parcel.writeBundle(value);
            finishObjectHeader(start, parcel);
        }
    }

    public static void writeBinder(Parcel parcel, int id, IBinder value) {
        if (value != null) {
            int start = beginObjectHeader(id, parcel);
            parcel.writeStrongBinder(value);
            finishObjectHeader(start, parcel);
        }
    }

    /** Starts the resolution from a headless fragment; its task gives the activity result. */
    public static Task startResolution(Activity activity, PendingIntent resolution) {
        ResolutionFragment fragment = new ResolutionFragment();
        fragment.resolution = resolution;
        // commitAllowingStateLoss lets the fragment be added even after the activity saved its
        // state; the tag names it in the fragment manager.
        activity.getFragmentManager().beginTransaction().add(fragment, "GamesResolution").commitAllowingStateLoss();
        // The task is settled from the fragment, either by a failed launch in onCreate or by
        // onActivityResult.
        return fragment.source.getTask();
    }

    public static final class ResolutionFragment extends Fragment {
        final TaskCompletionSource source = new TaskCompletionSource();
        PendingIntent resolution;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            try {
                // Request code 1, with no fill-in intent, flags or options; the launch result
                // comes back to this fragment's onActivityResult.
                startIntentSenderForResult(resolution.getIntentSender(), 1, null, 0, 0, 0, null);
            } catch (IntentSender.SendIntentException e) {
                // trySetException, unlike setException, does nothing if the task is already
                // settled.
                source.trySetException(e);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            // Any code other than RESULT_OK, a cancel included, counts as unsuccessful; the
            // fragment then removes itself from the activity.
            source.trySetResult(new ResolutionResult(resultCode == Activity.RESULT_OK, data));
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
