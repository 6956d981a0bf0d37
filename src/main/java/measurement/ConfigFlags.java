/*
 * Declares each setting once as a static ConfigFlag, pairing the name read from server values with
 * the typed default used when no value, or an unparsable one, was sent.
 */
package measurement;

/** The runtime's settings and their defaults. */
public final class ConfigFlags {
    private ConfigFlags() {
    }

    public static final ConfigFlag<Long> UPLOAD_DELAY = new ConfigFlag<>("upload_delay_millis", 15 * 60 * 1000L);
    public static final ConfigFlag<Boolean> SGTM_UPLOAD_ENABLED = new ConfigFlag<>("sgtm_upload_enabled", false);
    public static final ConfigFlag<Long> SGTM_UPLOAD_MIN_LATENCY = new ConfigFlag<>("sgtm_upload_min_latency_millis", 5000L);
    /**
     * 30 * 24 * 3600 is int math and gives 2,592,000; the final 1000L makes the product long,
     * 2,592,000,000 ms, which is beyond int range.
     */
    public static final ConfigFlag<Long> TRIGGER_URI_MAX_AGE = new ConfigFlag<>("trigger_uri_max_age_millis", 30 * 24 * 3600 * 1000L);
    public static final ConfigFlag<Boolean> CLASSIFY_TRIGGER_ERRORS = new ConfigFlag<>("classify_trigger_errors", true);
    public static final ConfigFlag<Integer> MAX_TRIGGER_RETRY_DELAY = new ConfigFlag<>("max_trigger_retry_delay_seconds", 32);
    public static final ConfigFlag<Boolean> DEFERRED_FLUSH = new ConfigFlag<>("deferred_flush", false);
}
