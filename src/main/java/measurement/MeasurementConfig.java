package measurement;

/** Reads settings: a value the server sent for the app, else the setting's default. */
public final class MeasurementConfig {
    public ConfigSource source;
    /** Packages the server asked to upload to sGTM at once, separated by commas. */
    public String serverConfig;

    public boolean isDeferredFlush() {
        // Passing a null app id works because ConfigSource ignores the app id.
        return isEnabled(null, ConfigFlags.DEFERRED_FLUSH);
    }

    public boolean isEnabled(String appId, ConfigFlag flag) {
        // Unboxing: a flag whose value is not a Boolean throws ClassCastException.
        return (Boolean) value(appId, flag);
    }

    public boolean getBoolean(String appId, ConfigFlag flag) {
        return isEnabled(appId, flag);
    }

    public long getLong(String appId, ConfigFlag flag) {
        return ((Number) value(appId, flag)).longValue();
    }

    private Object value(String appId, ConfigFlag flag) {
        // Until a source is set, every flag reads its default.
        return flag.get(source == null ? null : source.get(appId, flag.name));
    }
}
