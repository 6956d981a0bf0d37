package measurement;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Settings the server sent, per app, as lines of name=value. */
public final class ConfigSource {
    private final Map<String, String> values = new ConcurrentHashMap<>();

    public String get(String appId, String name) {
        return values.get(appId + "/" + name);
    }

    void update(String appId, String text) {
        for (String line : text.split("\n")) {
            int equals = line.indexOf('=');
            if (equals > 0) {
                values.put(appId + "/" + line.substring(0, equals).trim(), line.substring(equals + 1).trim());
            }
        }
    }
}
