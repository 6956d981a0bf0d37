package games.bridge;

/** A call that needs the player signed in first; AuthManager.execute gives the sign-in it waits on. */
public final class AuthRequest {
    public final AuthManager authManager;

    /**
     * Holds only the manager whose tracker decides whether this request starts a sign-in.
     */
    public AuthRequest(AuthManager authManager) {
        this.authManager = authManager;
    }
}
