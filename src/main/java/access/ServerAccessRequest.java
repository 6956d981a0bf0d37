package access;

/** Server-side access asked for: the game server's client id, and whether to refresh its token. */
public final class ServerAccessRequest {
    public final String serverClientId;
    public final boolean forceRefreshToken;

    /**
     * Both values are stored as given; a null client id is not rejected here.
     */
    public ServerAccessRequest(String serverClientId, boolean forceRefreshToken) {
        this.serverClientId = serverClientId;
        this.forceRefreshToken = forceRefreshToken;
    }
}
