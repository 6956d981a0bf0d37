package nearby;

/**
 * A call on the connected Nearby Connections client whose result arrives through the listener.
 */
public interface ConnectionsOperation {
    /**
     * The client passed in is already connected, and the result reaches the caller through
     * listener.
     */
    void invoke(ConnectionsClient client, ConnectionsResultListener listener);
}
