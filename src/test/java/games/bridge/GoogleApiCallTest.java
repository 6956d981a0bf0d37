/*
 * Sends a sign-in step through GamesConnectApi.writeRequest. It checks that the returned task has
 * already succeeded without any looper idling, and that the run token it carries ends with the
 * step's type, here -type-3.
 */
package games.bridge;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.tasks.Task;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GoogleApiCallTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void writeReachesTheServiceAndCompletesFromItsAnswer() {
        GamesConnectApi api = new GamesConnectApi(app, GamesConnectApi.API,
                new GamesConnectOptions(app.getPackageName()), GoogleApi.Settings.DEFAULT_SETTINGS);
        Task task = api.writeRequest(new SignInStepResult(3, null), true);
        assertTrue(task.isSuccessful());
        assertTrue(((RunTokenResult) task.getResult()).gameRunToken.endsWith("-type-3"));
    }
}
