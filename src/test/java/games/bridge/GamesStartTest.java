/*
 * Checks the one-time start-up of the games SDK. Before initialize, getApplication throws and a
 * null application is refused. initialize then stores the application and registers lifecycle
 * callbacks, and a second call adds nothing more. A later activity launch must reach both the
 * registrar and the auth manager.
 */
package games.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.app.Application;

import gamesclient.LifecycleRegistrar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class GamesStartTest {
    @Test
    public void initializeOnceThenGetApplication() {
        Application app = RuntimeEnvironment.getApplication();
        // The static singletons are cleared by hand so this test starts uninitialized whatever ran
        // earlier in the same JVM.
        GamesSdkInitializer.initialized = false;
        GamesSdkInitializer.instance.set(null);
        AuthenticatorStore.instance.set(null);
        ClientHolder.instance.set(null);
        LifecycleRegistrar.instance.set(null);
        assertEquals("PlayGamesSdk has not been initialized. Ensure that PlayGamesSdk.initialize() has been called.",
                assertThrows(IllegalStateException.class, GamesSdkInitializer::getApplication).getMessage());
        assertThrows(IllegalArgumentException.class, () -> GamesSdkInitializer.initialize(null));

        // Reads the application's private callback list through reflection to count how many
        // callbacks initialize adds; the second initialize must leave the count unchanged.
        List callbacks = ReflectionHelpers.getField(app, "mActivityLifecycleCallbacks");
        int registered = callbacks.size();
        GamesSdkInitializer.initialize(app);
        GamesSdkInitializer.initialize(app);
        assertSame(app, GamesSdkInitializer.getApplication());
        // The tracker, the registrar and the measurement runtime, once each: a resumed activity reaches all.
        assertEquals(registered + 3, callbacks.size());
        AuthenticatorStore store = (AuthenticatorStore) AuthenticatorStore.instance.get();
        // The tracker inside the authenticator store shares the auth manager singleton held by
        // ClientHolder.
        assertSame(ClientHolder.getInstance(app), store.tracker.authManager);
        // Launching an activity after initialize makes it the registrar's foreground activity and
        // leaves the auth manager's request state at 1.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertSame(activity, LifecycleRegistrar.getInstance(app).getForegroundActivity());
        assertEquals(1, store.tracker.authManager.requests.state.get());
    }
}
