package app.tasks;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nearby.ConnectionsClient;
import nearby.NfcDiscovery;

/**
 * App-side Nearby Connections client. Made with an Activity it can also discover over NFC;
 * made with any other Context it has no NFC dispatcher.
 */
public final class ConnectionsClientImpl {
    public final ConnectionsClient client;
    public final NfcDiscovery nfcDispatcher;
    public final Registry registry = new Registry();

    public ConnectionsClientImpl(Context context, ConnectionsClient client) {
        this.client = client;
        // Only an Activity context gets an NFC dispatcher; with any other context this is null, so
        // check before use.
        this.nfcDispatcher = context instanceof Activity ? new NfcDiscovery((Activity) context) : null;
    }

    public void disconnectService() {
        // Registered listeners stay in the registry after this.
        client.disconnect();
    }

    /** Listeners registered with the connections service, by tag. */
    public static final class Registry {
        public final Map<String, List<Object>> listeners = new HashMap<>();

        /**
         * Drops every listener under the tag; an unknown tag does nothing.
         */
        public void unregister(ConnectionsClientImpl owner, String tag) {
            listeners.remove(tag);
        }
    }
}
