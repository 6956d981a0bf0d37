/*
 * Robolectric tests for the UWB calls: a dispatcher or handler is given ranging parameters, an
 * address or an action, run against the client from NearbyTestSupport, and the last request the
 * service received is checked field by field. Every test also requires the TaskCompletionSource to
 * end successfully.
 */
package nearby;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.ads.bridge.MultiModeHandler;
import app.tasks.RangingCallback;
import app.tasks.StartRangingParams;
import app.tasks.TaskDispatcher;

import com.google.android.gms.internal.ads.tv0;
import com.google.android.gms.nearby.uwb.RangingParameters;
import com.google.android.gms.nearby.uwb.UwbAddress;
import com.google.android.gms.nearby.uwb.UwbComplexChannel;
import com.google.android.gms.nearby.uwb.UwbDevice;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import webview.feature.MultiTypeHandler;

@RunWith(RobolectricTestRunner.class)
public class UwbTest {
    private final UwbClient client = NearbyTestSupport.uwbClient();

    private StartRangingParams startRanging(RangingParameters params, TaskCompletionSource<Void> source) {
        // Starts ranging with a new RangingCallback and returns the request the service received
        // for that call.
        new TaskDispatcher(0, null, params, new RangingCallback()).accept(client, source);
        return NearbyTestSupport.lastReceived(client);
    }

    @Test
    public void startRangingSendsPeersKeyInfoAndChannel() {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        // The arguments give session id 42, key info {7, 8}, a channel with preamble index 11, two
        // peers and update rate 2, which the assertions expect back in the request.
        RangingParameters params = new RangingParameters(1, 42, new byte[]{7, 8}, new UwbComplexChannel(9, 11),
                Arrays.asList(new UwbDevice(new UwbAddress(new byte[]{1, 2})), new UwbDevice(new UwbAddress(new byte[]{3, 4}))), 2);
        StartRangingParams request = startRanging(params, source);
        assertEquals(42, request.parameters.sessionId);
        assertEquals(2, request.parameters.rangingUpdateRate);
        assertArrayEquals(new byte[]{1, 2}, request.parameters.peerDevices[0].address.bytes);
        assertArrayEquals(new byte[]{3, 4}, request.parameters.peerDevices[1].address.bytes);
        assertArrayEquals(new byte[]{7, 8}, request.parameters.sessionKeyInfo);
        assertEquals(11, request.parameters.complexChannel.preambleIndex);
        assertNotNull(request.callback);
        assertTrue(source.getTask().isSuccessful());
    }

    @Test
    public void startRangingLeavesAbsentOptionalsUnset() {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        // With no key info, no channel and no peers, the request has an empty peer array and null
        // key and channel rather than defaults.
        StartRangingParams request = startRanging(new RangingParameters(1, 5, null, null, Collections.emptyList(), 2), source);
        assertEquals(0, request.parameters.peerDevices.length);
        assertNull(request.parameters.sessionKeyInfo);
        assertNull(request.parameters.complexChannel);
        assertTrue(source.getTask().isSuccessful());
    }

    @Test
    public void addressCallsSendTheAddressAndCompleteTheTask() {
        TaskCompletionSource<Object> added = new TaskCompletionSource<>();
        // Types 15 and 12 each send their address to the service; after each call the last request
        // received carries that call's bytes.
        new MultiModeHandler(15, new UwbAddress(new byte[]{5, 6})).accept(client, added);
        assertArrayEquals(new byte[]{5, 6}, NearbyTestSupport.<UwbAddressRequest>lastReceived(client).address.bytes);
        TaskCompletionSource<Object> removed = new TaskCompletionSource<>();
        new MultiTypeHandler(12, new UwbAddress(new byte[]{6, 7})).accept(client, removed);
        assertArrayEquals(new byte[]{6, 7}, NearbyTestSupport.<UwbAddressRequest>lastReceived(client).address.bytes);
        assertTrue(added.getTask().isSuccessful());
        assertTrue(removed.getTask().isSuccessful());
    }

    @Test
    public void uwbActionRunsAndCompletesTheTask() {
        boolean[] ran = new boolean[1];
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        // The tv0 action runs during accept, so the flag is already set when accept returns.
        new MultiTypeHandler(13, (tv0) () -> ran[0] = true).accept(client, source);
        assertTrue(ran[0]);
        assertTrue(source.getTask().isSuccessful());
    }
}
