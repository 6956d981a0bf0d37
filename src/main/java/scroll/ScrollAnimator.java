package scroll;

/**
 * The ramp of an auto-scroll. Its value climbs from 0 to 0.5 over rampUpDuration after startTime,
 * holds there, and after stopTime goes on from where it was left (1 - stopValue) up to 1 over
 * rampDownDuration. The scroll speed factor 4v(1 - v) is thus 0 at rest, 1 at full speed and 0
 * again once the ramp-down is over.
 */
public final class ScrollAnimator {
    public int rampUpDuration = 500;
    public int rampDownDuration = 500;
    public long startTime;
    /**
     * -1 means not stopped: getValueAt ramps up or holds until a stopTime is set.
     */
    public long stopTime = -1L;
    public long deltaTime;
    public float stopValue;
    /** Pixels per millisecond at full speed; the sign gives the direction. */
    public float targetVelocity;

    public float getValueAt(long time) {
        if (time < startTime) {
            return 0f;
        }
        if (stopTime < 0 || time < stopTime) {
            return 0.5f * fraction(time - startTime, rampUpDuration);
        }
        // Example: stopValue 0.5 gives 0.5 at stopTime, 0.75 halfway through, 1 after.
        return 1f - stopValue + stopValue * fraction(time - stopTime, rampDownDuration);
    }

    private static float fraction(long elapsed, int duration) {
        // A zero or negative duration jumps straight to the end instead of dividing by zero.
        return duration <= 0 ? 1f : Math.min(1f, elapsed / (float) duration);
    }
}
