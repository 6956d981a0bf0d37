package measurement;

/** A named setting with a default; a value sent by the server, when there is one, wins. */
public final class ConfigFlag<V> {
    public final String name;
    private final V defaultValue;

    ConfigFlag(String name, V defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    /** The value parsed from raw, or the default when raw is null or not of the flag's type. */
    @SuppressWarnings("unchecked")
    public V get(String raw) {
        if (raw == null) {
            return defaultValue;
        }
        try {
            // The type of the default picks the parser. Boolean.valueOf never throws, and any text
            // but "true" (in any case) reads as false.
            if (defaultValue instanceof Boolean) {
                return (V) Boolean.valueOf(raw);
            }
            if (defaultValue instanceof Integer) {
                // Values outside int range, such as 2147483648, fall back to the default.
                return (V) Integer.valueOf(raw);
            }
            return (V) Long.valueOf(raw);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
