package games.bridge;

import android.app.Application;

import java.util.concurrent.atomic.AtomicReference;

/** The process's automatic authenticator, whose tracker signs the player in. */
public final class AuthenticatorStore {
    /**
     * Holds one store for the process, and is empty until one is set.
     */
    public static final AtomicReference instance = new AtomicReference();

    public final AutomaticGamesTracker tracker;

    public AuthenticatorStore(Application application, AuthManager authManager) {
        // The tracker shares this manager, so its sign-ins join that manager's attempt.
        this.tracker = new AutomaticGamesTracker(application, authManager);
    }
}
