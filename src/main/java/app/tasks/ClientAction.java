package app.tasks;

import nearby.ConnectionsClient;

/**
 * An action run on the connected Nearby Connections client.
 */
public interface ClientAction {
    /**
     * Gets the connected client; the action itself does not connect it.
     */
    void run(ConnectionsClient client);
}
