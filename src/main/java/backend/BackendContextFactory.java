package backend;

import android.content.Context;

import clock.SystemClockSource;

/** What a transport backend is created from: the context, a wall and a monotonic clock. */
public final class BackendContextFactory {
    public final Context context;
    /**
     * Expected kinds are wall clock 3 and monotonic 2; both share one type, so swapping them still
     * compiles.
     */
    public final SystemClockSource wallClock;
    public final SystemClockSource monotonicClock;

    public BackendContextFactory(Context context, SystemClockSource wallClock, SystemClockSource monotonicClock, int version, boolean debug) {
        this.context = context;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
    }
}
