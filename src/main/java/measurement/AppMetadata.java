/*
 * Holds the app's id and version; appId exposes the id, and toBundle packs both for sending.
 */
package measurement;

import android.os.Bundle;

/** Who the app is, as sent to the measurement service. */
public final class AppMetadata {
    private final String appId;
    private final String appVersion;

    public AppMetadata(String appId, String appVersion) {
        this.appId = appId;
        this.appVersion = appVersion;
    }

    public String appId() {
        return appId;
    }

    /**
     * Builds a new Bundle each call; a null version is put as a null value.
     */
    Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("app_id", appId);
        bundle.putString("app_version", appVersion);
        return bundle;
    }
}
