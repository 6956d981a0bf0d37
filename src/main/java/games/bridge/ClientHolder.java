/*
 * Lazily creates one process-wide AuthManager, wired to the app's LifecycleRegistrar and to a
 * SignInCoordinator built from the package name. It publishes that instance through an
 * AtomicReference so that concurrent callers all receive the same object.
 */
package games.bridge;

import android.app.Application;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.r61;

import gamesclient.LifecycleRegistrar;
import signin.SignInCoordinator;

import java.util.concurrent.atomic.AtomicReference;

public abstract class ClientHolder {
    /**
     * Holds the shared AuthManager once it is published and stays null until the first getInstance
     * call.
     */
    public static final AtomicReference instance = new AtomicReference();

    public static AuthManager getInstance(Application application) {
        AtomicReference ref = instance;
        AuthManager client = (AuthManager) ref.get();
        if (client != null) {
            return client;
        }
        String packageName = application.getPackageName();
        GamesConnectOptions options = new GamesConnectOptions(packageName);
        LifecycleRegistrar registrar = LifecycleRegistrar.getInstance(application);
        AuthManager newClient = new AuthManager(application, registrar,
                new SignInCoordinator(application, registrar, new r61(application, 4, options), 6, false));
        // Publish the new instance unless another thread already did.
        while (!ref.compareAndSet(null, newClient) && ref.get() == null) {
        }
        // Read again after the publish loop, so a thread that lost the race returns the winner's
        // instance and drops its own.
        AuthManager current = (AuthManager) ref.get();
        Preconditions.checkNotNull(current);
        return current;
    }
}
