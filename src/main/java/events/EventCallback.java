package events;

import android.os.Bundle;

/** Receives events reported by name with their parameters and origin. */
public interface EventCallback {
    /**
     * Here the name comes first; triggerHelper.logEventAt takes it last.
     */
    void onEvent(String name, Bundle params, String origin);
}
