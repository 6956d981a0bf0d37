/*
 * Implements PlayerStatsClient by submitting one b_2 call, built with code 9 and the reload flag,
 * through a shared AuthRequest.
 */
package games.bridge;

import com.google.android.gms.games.PlayerStatsClient;
import com.google.android.gms.tasks.Task;
import com.google.firebase.b_2;

public final class PlayerStatsClientImpl implements PlayerStatsClient {
    public final AuthRequest dispatcher;

    public PlayerStatsClientImpl(AuthRequest authRequest) {
        dispatcher = authRequest;
    }

    @Override
    public final Task loadPlayerStats(boolean forceReload) {
        b_2 b_2 = new b_2(9, forceReload);
        return dispatcher.submit(b_2);
    }
}
