/*
 * Tests syncing of games app shortcuts. setUp publishes three dynamic shortcuts, two that open
 * PlayGamesAppShortcutsActivity and own, which opens the main activity, and pins one more games
 * shortcut. It then binds the games service and clears what that service has received. sync runs
 * kind 27 over an ExecutorPool and idles the main looper, after which the tests check the call
 * sent to the service and which shortcuts survive. With an APP_ID in the manifest metadata the
 * shortcuts are sent to the service; without one the games shortcuts are dropped locally.
 */
package dispatch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Bundle;

import com.google.android.gms.common.internal.PlayServicesApp;
import com.google.android.gms.games.internal.GamesFeatureCalls;
import com.google.android.gms.games.internal.GamesSignInService;
import com.google.android.gms.games.internal.v2.appshortcuts.PlayGamesAppShortcutsActivity;

import app.shortcuts.ShortcutReceiver;
import app.shortcuts.ShortcutUtils;
import games.bridge.GamesGmsClient;
import shortcuts.ExecutorPool;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppShortcutsTest {
    private Application app;
    private ShortcutManager shortcuts;
    private GamesFeatureCalls service;

    /**
     * The target class is what separates the games shortcuts from own in the assertions.
     */
    private ShortcutInfo shortcut(String id, Class<?> opens) {
        return new ShortcutInfo.Builder(app, id).setShortLabel(id)
                .setIntent(new Intent(Intent.ACTION_VIEW).setClass(app, opens)).build();
    }

    private static List<String> ids(List<ShortcutInfo> list) {
        List<String> ids = new ArrayList<>();
        for (ShortcutInfo s : list) {
            ids.add(s.getId());
        }
        // Sorted so that comparisons ignore the order the manager returns.
        ids.sort(null);
        return ids;
    }

    @Before
    public void publishShortcuts() {
        app = RuntimeEnvironment.getApplication();
        shortcuts = app.getSystemService(ShortcutManager.class);
        shortcuts.addDynamicShortcuts(List.of(shortcut("g1", PlayGamesAppShortcutsActivity.class),
                shortcut("g2", PlayGamesAppShortcutsActivity.class), shortcut("own", com.ralberex.b2b.MainActivity.class)));
        shortcuts.requestPinShortcut(shortcut("pinned", PlayGamesAppShortcutsActivity.class), null);
        service = ((GamesSignInService) PlayServicesApp.bind("com.google.android.gms.games.service.START", GamesGmsClient.DESCRIPTOR)).features;
        // Cleared so that index 0 read later is this test's own call.
        service.received.clear();
    }

    // A disabled shortcut cannot be pinned again.
    private void assertPinnedDisabled() {
        assertThrows(IllegalArgumentException.class,
                () -> shortcuts.requestPinShortcut(shortcut("pinned", PlayGamesAppShortcutsActivity.class), null));
    }

    private void sync() {
        // The pin from setUp must still be in place before each sync, so the later disabled check
        // reflects the sync itself.
        assertEquals(List.of("pinned"), ids(shortcuts.getPinnedShortcuts()));
        new TaskDispatcher(27, new ExecutorPool(app, 4)).run();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void shortcutsAreSyncedThroughTheGamesService() {
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.applicationInfo.metaData = new Bundle();
        // The app id is stored as the string "1234" but reaches the service as the long 1234. Each
        // activity declares a maximum of 1, and that 1 follows the package name in the call.
        info.applicationInfo.metaData.putString("com.google.android.gms.games.APP_ID", "1234");
        for (ActivityInfo activity : info.activities) {
            activity.metaData = new Bundle();
            activity.metaData.putInt("com.google.android.gms.games.APP_SHORTCUTS_MAX_NUMBER", 1);
        }
        sync();
        Object[] sent = service.received.get(0);
        // The first six arguments are 4, the parsed id, the package name, the limit, the games
        // activity component and an empty string. The seventh is a list of three entries.
        assertArrayEquals(new Object[] {4, 1234L, app.getPackageName(), 1, new ComponentName(app, PlayGamesAppShortcutsActivity.class), ""},
                List.of(sent).subList(0, 6).toArray());
        assertEquals(3, ((List) sent[6]).size());
        // The service keeps g1 only; the pinned one it did not name is disabled.
        assertEquals(List.of("g1", "own"), ids(shortcuts.getDynamicShortcuts()));
        assertPinnedDisabled();
    }

    @Test
    public void withoutAnAppIdTheGamesShortcutsAreDroppedLocally() {
        // With no APP_ID, nothing is sent, both dynamic games shortcuts are removed and the pinned
        // one is disabled, while own remains.
        sync();
        assertTrue(service.received.isEmpty());
        assertEquals(List.of("own"), ids(shortcuts.getDynamicShortcuts()));
        assertPinnedDisabled();
    }

    @Test
    public void oneShortcutReceiverKeepsTheFirstIntent() {
        // Cleared so that this test creates the receiver. A second call with another intent
        // returns the same receiver, which keeps the first intent and is registered with its hub.
        ShortcutUtils.cachedReceiver = null;
        Intent first = new Intent("first");
        ShortcutReceiver receiver = (ShortcutReceiver) ShortcutUtils.getOrCreate(app, first);
        assertSame(receiver, ShortcutUtils.getOrCreate(app, new Intent("second")));
        assertSame(first, receiver.intent);
        assertSame(app, receiver.context);
        assertSame(receiver, receiver.listener.receiver);
        assertTrue(receiver.hub.observers.contains(receiver));
    }
}
