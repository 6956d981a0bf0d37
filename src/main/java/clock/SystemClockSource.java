package clock;

/** A system clock: kind 2 is the monotonic clock (elapsed realtime), kind 3 the wall clock. */
public final class SystemClockSource {
    /**
     * Only 2 (monotonic) and 3 (wall) have a meaning; other values are not rejected.
     */
    public final int kind;

    public SystemClockSource(int kind) {
        this.kind = kind;
    }
}
