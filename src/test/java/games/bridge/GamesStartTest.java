package games.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import gamesclient.LifecycleRegistrar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class GamesStartTest {
    @Test
    public void initializeOnceThenGetApplication() {
        Application app = ApplicationProvider.getApplicationContext();
        GamesSdkInitializer.initialized = false;
        GamesSdkInitializer.instance.set(null);
        IllegalStateException before = assertThrows(IllegalStateException.class, GamesSdkInitializer::getApplication);
        assertEquals("PlayGamesSdk has not been initialized. Ensure that PlayGamesSdk.initialize() has been called.",
                before.getMessage());
        assertThrows(IllegalArgumentException.class, () -> GamesSdkInitializer.initialize(null));

        GamesSdkInitializer.initialize(app);
        GamesSdkInitializer.initialize(app);

        assertSame(app, GamesSdkInitializer.getApplication());
        AuthenticatorStore store = (AuthenticatorStore) AuthenticatorStore.instance.get();
        assertSame(ClientHolder.getInstance(app), store.tracker.authManager);
        // The tracker and the registrar are each registered once, however often initialize runs.
        int registered = Shadows.shadowOf(app).getRegisteredActivityLifecycleCallbacks().size();
        GamesSdkInitializer.initialize(app);
        assertEquals(registered, Shadows.shadowOf(app).getRegisteredActivityLifecycleCallbacks().size());
        assertSame(LifecycleRegistrar.getInstance(app).callbacks,
                Shadows.shadowOf(app).getRegisteredActivityLifecycleCallbacks().get(registered - 1));
    }
}
