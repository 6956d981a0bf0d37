package clock;

/**
 * The measurement runtime's clock. Its readings were inlined as System.currentTimeMillis() at each
 * use, so the callers only check that one is present.
 */
public final class DefaultClock {
}
