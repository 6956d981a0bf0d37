/*
 * Checks three parts of the games client bridge. Its Parcelable types must read back exactly what
 * they write. A built games client must register with the lifecycle registrar and take its popup
 * window token from the foreground activity. A PendingCall must complete its TaskCompletionSource
 * from a task's result or exception.
 */
package games.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import app.ads.bridge.MultiModeHandler;
import gamesclient.LifecycleRegistrar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GamesClientsTest {
    /**
     * Writes value and then a sentinel int 42 after it, rewinds, and reads the object back with
     * the creator. Reading 42 next proves the creator consumed exactly the bytes writeToParcel
     * wrote, no more and no fewer. The parcel is recycled before returning, so only the read
     * object escapes.
     */
    private static Object roundTrip(Parcelable value, Parcelable.Creator creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.writeInt(42);
        parcel.setDataPosition(0);
        Object read = creator.createFromParcel(parcel);
        assertEquals(42, parcel.readInt());
        parcel.recycle();
        return read;
    }

    @Test
    public void parcelablesReadBackWhatTheyWrite() {
        SignInStepResult step = (SignInStepResult) roundTrip(
                new SignInStepResult(6, new IntentResult(new Intent("resolved"))), SignInStepResult.CREATOR);
        assertEquals(6, step.signInType);
        assertEquals("resolved", step.previousStepResolution.resultData.getAction());
        // A null previous-step resolution survives the round trip as null.
        assertNull(((SignInStepResult) roundTrip(new SignInStepResult(2, null), SignInStepResult.CREATOR)).previousStepResolution);
        // Compared with equals, so RunTokenResult's equality must cover its token.
        assertEquals(new RunTokenResult("token"), roundTrip(new RunTokenResult("token"), RunTokenResult.CREATOR));

        Binder window = new Binder();
        Bundle popup = new Bundle();
        popup.putInt("popupLocationInfo.gravity", 49);
        PopupLocationParcel location = (PopupLocationParcel) roundTrip(new PopupLocationParcel(popup, window), PopupLocationParcel.CREATOR);
        // The window token reads back as the same Binder object, and the bundle keeps the gravity
        // entry.
        assertSame(window, location.windowToken);
        assertEquals(49, location.bundle.getInt("popupLocationInfo.gravity"));
    }

    @Test
    public void gamesClientFollowsTheForegroundActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LifecycleRegistrar registrar = LifecycleRegistrar.getInstance(activity.getApplication());
        registrar.onActivityResumed(activity);
        gamesclient.GamesClient client = (gamesclient.GamesClient) new GamesClientBuilder().buildClient(
                activity, activity.getMainLooper(), null, null, null, null);
        assertTrue(registrar.listeners.contains(client.activityListener));
        PopupLocation location = client.popupManager.location;
        assertSame(activity.getWindow().getDecorView().getWindowToken(), location.windowToken);
        // A parcel built from the client's own location carries gravity 49, the same value the
        // first test wrote by hand.
        assertEquals(49, new PopupLocationParcel(location).bundle.getInt("popupLocationInfo.gravity"));
    }

    @Test
    public void pendingCallGetsTheTaskOutcome() {
        TaskCompletionSource done = new TaskCompletionSource();
        new MultiModeHandler(7, new PendingCall(null, done)).onComplete(Tasks.forResult("value"));
        assertEquals("value", done.getTask().getResult());
        TaskCompletionSource failed = new TaskCompletionSource();
        Exception error = new IllegalStateException();
        new MultiModeHandler(7, new PendingCall(null, failed)).onComplete(Tasks.forException(error));
        assertSame(error, failed.getTask().getException());
    }
}
