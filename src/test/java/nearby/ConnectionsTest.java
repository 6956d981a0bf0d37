/*
 * Robolectric tests for the Nearby Connections glue: each builds a handler or dispatcher around a
 * client from NearbyTestSupport and checks that it calls the client, completes a
 * TaskCompletionSource, switches NFC reader mode on the activity's adapter, or removes listeners
 * and rebinds the service. A fully set-up activity is used so the client can attach an NFC
 * dispatcher to it; a client built on the application context gets none.
 */
package nearby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.os.IInterface;

import app.ads.bridge.MultiModeHandler;
import app.tasks.ClientAction;
import app.tasks.ConnectionsClientImpl;
import app.tasks.TaskDispatcher;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.nearby.connection.DiscoveryOptions;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNfcAdapter;

import webview.feature.MultiTypeHandler;

@RunWith(RobolectricTestRunner.class)
public class ConnectionsTest {
    private final ConnectionsClient client = NearbyTestSupport.connectionsClient();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void operationGetsTheClientAndItsListenerCompletesTheTask() {
        Object[] seen = new Object[1];
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        // The operation is passed the client and a listener, and reporting RESULT_SUCCESS through
        // the listener is what completes the task.
        new MultiTypeHandler(10, (ConnectionsOperation) (c, listener) -> {
            seen[0] = c;
            listener.onResult(Status.RESULT_SUCCESS);
        }).accept(client, source);
        assertSame(client, seen[0]);
        assertTrue(source.getTask().isSuccessful());
    }

    @Test
    public void clientActionRunsOnTheClientThenCompletesTheTask() {
        Object[] seen = new Object[1];
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        // A ClientAction gets no listener; the task succeeds once the action returns.
        new MultiModeHandler(14, (ClientAction) c -> seen[0] = c).accept(client, source);
        assertSame(client, seen[0]);
        assertTrue(source.getTask().isSuccessful());
    }

    @Test
    public void nfcDiscoveryStartsAndStopsWithTheActivitysDispatcher() {
        ShadowNfcAdapter.setNfcHardwareExists(true);
        // Both the NFC hardware and the NFC system feature must be reported as present for the
        // adapter lookup to give an adapter.
        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        ConnectionsClientImpl connections = new ConnectionsClientImpl(activity, client);
        // When discovery succeeds with the NFC option on, the dispatcher becomes active and reader
        // mode is enabled; the success handled at the next step turns both off.
        new TaskDispatcher(0, null, connections, new DiscoveryOptions(true)).onSuccess(null);
        assertTrue(connections.nfcDispatcher.active);
        assertTrue(shadowOf(NfcAdapter.getDefaultAdapter(activity)).isInReaderMode());
        new MultiTypeHandler(0, connections).onSuccess(null);
        assertFalse(connections.nfcDispatcher.active);
        assertFalse(shadowOf(NfcAdapter.getDefaultAdapter(activity)).isInReaderMode());
    }

    @Test
    public void nfcDiscoveryIsSkippedWhenNotRequestedOrWithoutDispatcher() {
        ConnectionsClientImpl connections = new ConnectionsClientImpl(activity, client);
        // With the NFC option off, a successful start leaves the dispatcher inactive.
        new TaskDispatcher(0, null, connections, new DiscoveryOptions(false)).onSuccess(null);
        assertFalse(connections.nfcDispatcher.active);
        ConnectionsClientImpl noActivity = new ConnectionsClientImpl(RuntimeEnvironment.getApplication(), client);
        assertNull(noActivity.nfcDispatcher);
        new TaskDispatcher(0, null, noActivity, new DiscoveryOptions(true)).onSuccess(null);
        new MultiTypeHandler(0, noActivity).onSuccess(null);
        // Neither call can use a dispatcher, and across both only one entry is logged under the
        // NearbyConnections tag.
        assertEquals(1, ShadowLog.getLogsForTag("NearbyConnections").size());
    }

    @Test
    public void finishedConnectionUnregistersThenDisconnects() {
        ConnectionsClientImpl connections = new ConnectionsClientImpl(activity, client);
        connections.registry.listeners.put("connection", new ArrayList<>());
        IInterface bound = client.getService();
        // A failed task still removes the "connection" listeners, and the client ends up with a
        // different service instance than the one bound before.
        new MultiModeHandler(3, connections).onComplete(Tasks.forException(new IllegalStateException()));
        assertFalse(connections.registry.listeners.containsKey("connection"));
        assertNotSame(bound, client.getService());
    }
}
