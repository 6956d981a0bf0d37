package auth;

import java.util.List;

/** The answer to a server-side access request: the auth code and the scopes it grants. */
public final class AuthResponse {
    public final String authCode;
    /**
     * A raw List; its element type is not checked.
     */
    public final List grantedScopes;

    public AuthResponse(String authCode, List grantedScopes) {
        this.authCode = authCode;
        this.grantedScopes = grantedScopes;
    }
}
