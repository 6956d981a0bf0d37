// Stand-in for AndroidX WebKit's ProfileStore (the androidx.webkit AAR is not served on Maven Central).
package androidx.webkit;

import java.util.List;

import webcompat.WebProfile;
import webview.feature.FeatureChecks;
import webview.feature.ProfileStoreAdapter;
import webview.feature.WebViewBoundaryHolder;

public interface ProfileStore {
    /** The one store over the provider's, once MULTI_PROFILE is supported; else the call refuses. */
    static ProfileStore getInstance() {
        if (!FeatureChecks.MULTI_PROFILE.isSupportedByWebView()) {
            throw FeatureChecks.unsupported();
        }
        if (ProfileStoreAdapter.instance == null) {
            ProfileStoreAdapter.instance = new ProfileStoreAdapter(WebViewBoundaryHolder.factory.getProfileStore());
        }
        return ProfileStoreAdapter.instance;
    }

    WebProfile getOrCreateProfile(String name);

    WebProfile getProfile(String name);

    List getAllProfileNames();

    boolean deleteProfile(String name);
}
