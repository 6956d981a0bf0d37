/*
 * Builds the three Nearby clients on the application context and main looper with default
 * ClientSettings and null callbacks, and reads back the last request the service bound for a
 * client received.
 */
package nearby;

import android.os.Looper;

import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.PlayServicesApp;
import com.google.android.gms.nearby.NearbyServiceStandIn;

import java.util.List;

import org.robolectric.RuntimeEnvironment;

final class NearbyTestSupport {
    static UwbClient uwbClient() {
        return new UwbClient(RuntimeEnvironment.getApplication(), Looper.getMainLooper(), new ClientSettings(), null, null);
    }

    static ExposureClient exposureClient() {
        return new ExposureClient(RuntimeEnvironment.getApplication(), Looper.getMainLooper(), new ClientSettings(), null, null);
    }

    static ConnectionsClient connectionsClient() {
        return new ConnectionsClient(RuntimeEnvironment.getApplication(), Looper.getMainLooper(), new ClientSettings(), null, null);
    }

    /** The last request the client's service stand-in read back. */
    @SuppressWarnings("unchecked")
    static <T> T lastReceived(NearbyClient client) {
        // The service is looked up by the client's start action and descriptor, so the list
        // belongs to that client's service; calling before any request has arrived throws
        // IndexOutOfBoundsException.
        List<?> received = ((NearbyServiceStandIn) PlayServicesApp.bind(client.getStartServiceAction(), client.getServiceDescriptor())).received;
        // The cast is unchecked, so a caller that expects the wrong request type gets a
        // ClassCastException where it uses the result.
        return (T) received.get(received.size() - 1);
    }
}
