package games.bridge;

import android.os.IBinder;

/**
 * Adds nothing to BinderStubBase beyond tagging it with ServiceContract.
 */
public final class DefaultGamesService extends BinderStubBase implements ServiceContract {
    public DefaultGamesService(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
