package games.bridge;

import android.os.IBinder;

/**
 * Adds nothing to BinderStubBase beyond tagging it with ServiceContract.
 */
public final class DefaultGamesService extends BinderStubBase implements ServiceContract {
    public DefaultGamesService(IBinder binder, String descriptor, int flags) {
        super(binder, descriptor, flags);
    }
}
