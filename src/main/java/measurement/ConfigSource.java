package measurement;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Settings the server sent, as lines of name=value; the runtime serves one app, so any app id reads them. */
public final class ConfigSource {
    private final Map<String, String> values = new ConcurrentHashMap<>();

    public String get(String appId, String name) {
        return values.get(name);
    }

    /**
     * Merges rather than replaces: a name missing from text keeps its last value. Lines without
     * '=' or starting with '=' are skipped.
     */
    void update(String appId, String text) {
        for (String line : text.split("\n")) {
            int equals = line.indexOf('=');
            if (equals > 0) {
                // Only the first '=' splits the line, so a value may itself contain '='.
                values.put(line.substring(0, equals).trim(), line.substring(equals + 1).trim());
            }
        }
    }
}
