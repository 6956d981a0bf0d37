package signin;

import android.app.Application;

import com.google.android.gms.internal.ads.r61;

import gamesclient.LifecycleRegistrar;

/**
 * Gives the GamesConnect API the sign-in steps are written to, created once on first use, and the
 * sign-in type and auto-resolve flag a new attempt starts with.
 */
public final class SignInCoordinator {
    public final r61 apiSupplier;
    public final int signInType;
    public final boolean autoResolve;
    private Object api;

    public SignInCoordinator(Application application, LifecycleRegistrar registrar, r61 apiSupplier,
            int signInType, boolean autoResolve) {
        this.apiSupplier = apiSupplier;
        this.signInType = signInType;
        this.autoResolve = autoResolve;
    }

    /**
     * Synchronized so concurrent first calls take from the supplier only once.
     */
    public synchronized Object get() {
        if (api == null) {
            // A supplier answering null is asked again on the next call.
            api = apiSupplier.get();
        }
        return api;
    }
}
