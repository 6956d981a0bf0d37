/*
 * Runs games feature calls through a GamesClient against the features object of the bound sign-in
 * service, whose received list holds each call's arguments as an Object array. Each test starts a
 * call, idles the main looper so the call and its answer complete, and then asserts on the task's
 * result and on the recorded arguments. Event increments are buffered and sent as one summed call
 * a second later, and a snapshot load sends any pending counts first. A snapshot that has been
 * committed cannot be committed again.
 */
package games.bridge;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.internal.PlayServicesApp;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.PlayerEntity;
import com.google.android.gms.games.RecallAccess;
import com.google.android.gms.games.internal.GamesFeatureCalls;
import com.google.android.gms.games.internal.GamesSignInService;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotContents;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.games.snapshot.SnapshotMetadataChangeEntity;
import com.google.android.gms.tasks.Task;

import app.ads.bridge.MultiModeHandler;
import gamesclient.GamesServiceBinder;
import snapshots.SnapshotContentsData;
import webview.feature.MultiTypeHandler;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class GamesFeaturesTest {
    private Application app;
    private GoogleApi games;
    private GamesFeatureCalls service;

    @Before
    public void connect() {
        app = RuntimeEnvironment.getApplication();
        games = new GamesClient(app, GamesClient.gamesApi, null, GoogleApi.Settings.DEFAULT_SETTINGS);
        // PlayServicesApp.bind returns the service object registered for this action and
        // descriptor. Clearing received makes index 0 the first call of the current test.
        service = ((GamesSignInService) PlayServicesApp.bind("com.google.android.gms.games.service.START", GamesServiceBinder.DESCRIPTOR)).features;
        service.received.clear();
    }

    /**
     * Idles the main looper so posted work runs, then requires the task to be complete before
     * reading it. Without this check, getResult on an unfinished task would throw rather than fail
     * the assertion.
     */
    private static Object done(Task task) {
        ShadowLooper.idleMainLooper();
        assertTrue(task.isComplete());
        return task.getResult();
    }

    /**
     * The argument array of the most recent call; it throws if the service has received nothing.
     */
    private Object[] last() {
        return service.received.get(service.received.size() - 1);
    }

    @Test
    public void recallAccessFollowsAuthentication() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Built from the activity and the shared auth manager; once the looper is idled the
        // request resolves to a RecallAccess.
        Task recall = new RecallClientImpl(activity, ClientHolder.getInstance(app)).requestRecallAccess();
        assertTrue(done(recall) instanceof RecallAccess);
    }

    /**
     * Two increments of the same event merge into one call carrying their sum, 2 + 3 = 5. Nothing
     * is sent at 999 ms, and the call arrives at 1000 ms. Five more seconds bring no second call,
     * so the flush does not repeat when nothing is pending.
     */
    @Test
    public void eventCountsAreSummedAndFlushedOnceASecondLater() {
        new GamesRemoteCall("jump", 2, 4).execute(games);
        new GamesRemoteCall("jump", 3, 4).execute(games);
        ShadowLooper.idleMainLooper(999, TimeUnit.MILLISECONDS);
        assertTrue(service.received.isEmpty());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertArrayEquals(new Object[] {12016, "jump", 5}, service.received.get(0));
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(1, service.received.size());

        // A snapshot load sends the pending counts first.
        new GamesRemoteCall("run", 1, 4).execute(games);
        // The looper is not idled here, yet the pending run count has already reached the service,
        // as the next line checks before the load is awaited.
        Task load = new GamesSnapshotRequest(true, new String[] {"a", "b"}).execute(games);
        assertArrayEquals(new Object[] {12016, "run", 1}, service.received.get(1));
        assertArrayEquals(new String[] {"a", "b"}, (String[]) done(load));
        // The load's result is the requested names, and the same names are the call's third
        // argument.
        assertArrayEquals(new String[] {"a", "b"}, (String[]) last()[2]);
    }

    @Test
    public void snapshotLoadTheServiceRefusesFails() {
        // With false as its first argument, the load fails with an ApiException whose status code
        // is 10.
        Task load = new GamesSnapshotRequest(false, new String[0]).execute(games);
        ShadowLooper.idleMainLooper();
        assertEquals(10, ((ApiException) load.getException()).getStatusCode());
    }

    @Test
    public void snapshotsAreWrittenCommittedAndDeleted() {
        SnapshotContents written = new SnapshotContents(new SnapshotContentsData(new byte[] {1, 2}));
        // The write resolves to the snapshot name. The service receives the package at index 1,
        // the metadata change at 3 and the contents data at 4, and the written contents are closed
        // afterwards.
        Task write = new SnapshotWriteCall("com.game", "slot1", new SnapshotMetadataChangeEntity("level 3", null), written).execute(games);
        assertEquals("slot1", done(write));
        Object[] sent = last();
        assertEquals("com.game", sent[1]);
        assertEquals("level 3", ((SnapshotMetadataChangeEntity) sent[3]).description);
        assertArrayEquals(new byte[] {1, 2}, ((SnapshotContentsData) sent[4]).bytes);
        assertTrue(written.isClosed());

        Snapshot snapshot = new Snapshot(new SnapshotMetadata("s1"), new SnapshotContents(new SnapshotContentsData(new byte[] {7})));
        // Mode 8 commits an opened snapshot: the result is null and the service receives its
        // contents data at index 1.
        assertNull(done(new MultiModeHandler(8, snapshot).execute(games)));
        assertArrayEquals(new byte[] {7}, ((SnapshotContentsData) last()[1]).bytes);
        // Committed contents are closed: a second commit is refused before anything is sent.
        Task again = new MultiModeHandler(8, snapshot).execute(games);
        ShadowLooper.idleMainLooper();
        assertEquals("Snapshot already closed", again.getException().getMessage());
        // The count of 2 is the write plus the first commit.
        assertEquals(2, service.received.size());

        // Mode 0 with metadata resolves to the snapshot's name.
        assertEquals("s1", done(new MultiTypeHandler(0, new SnapshotMetadata("s1")).execute(games)));
    }

    @Test
    public void compareProfileSendsThePlayerAndReturnsTheServiceIntent() {
        Player player = new PlayerEntity("p1", "Ann");
        Intent intent = (Intent) done(new MultiTypeHandler(7, player).execute(games));
        assertEquals("p1", ((PlayerEntity) last()[1]).getPlayerId());
        assertEquals("Ann", ((PlayerEntity) intent.getParcelableExtra("player")).getDisplayName());
    }
}
