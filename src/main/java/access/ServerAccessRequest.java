package access;

/**
 * A request for server-side access: the game server's client id and whether a new refresh token
 * is wanted.
 */
public final class ServerAccessRequest {
    public final String serverClientId;
    public final boolean forceRefreshToken;

    public ServerAccessRequest(String serverClientId, boolean forceRefreshToken) {
        this.serverClientId = serverClientId;
        this.forceRefreshToken = forceRefreshToken;
    }
}
