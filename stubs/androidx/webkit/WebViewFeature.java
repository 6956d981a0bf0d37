// Stand-in for AndroidX WebKit's WebViewFeature (not served on Maven Central): the feature lookup
// by public name.
package androidx.webkit;

import webview.feature.FeatureChecks;
import webview.feature.FeatureFlag;

public final class WebViewFeature {
    private WebViewFeature() {}

    /**
     * True when a feature flag with this public name is supported by the framework or the WebView.
     */
    public static boolean isFeatureSupported(String feature) {
        // The app's named features register themselves when FeatureChecks loads.
        FeatureChecks.MULTI_PROCESS.getClass();
        for (Object flag : FeatureFlag.all) {
            FeatureFlag featureFlag = (FeatureFlag) flag;
            if (featureFlag.publicName.equals(feature) && (featureFlag.isSupportedByFramework() || featureFlag.isSupportedByWebView())) {
                return true;
            }
        }
        // An unknown name gives false here, where AndroidX throws RuntimeException.
        return false;
    }
}
