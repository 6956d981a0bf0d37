/*
 * Logs a named event with its parameter Bundle for an app id.
 */
package measurement;

import android.os.Bundle;

public interface EventLogger {
    void logEvent(String appId, Bundle params, String name);
}
