/*
 * Refines a ConditionalFeature so that multi-process support also depends on the WebView's runtime
 * state, which is read from the boundary factory's statics through isMultiProcessEnabled.
 */
package webview.feature;

import androidx.webkit.WebViewFeature;

import webcompat.WebViewPackageHelper;

public final class MultiProcessFeature extends ConditionalFeature {
    public MultiProcessFeature(int minSdk, String publicName, String internalName) {
        super(minSdk, publicName, internalName);
    }

    /**
     * Both the inherited check and WebViewFeature.isFeatureSupported("MULTI_PROCESS") must
     * pass before the WebView statics are asked; otherwise false.
     */
    @Override
    public final boolean isSupportedByWebView() {
        if (super.isSupportedByWebView()) {
            if (WebViewFeature.isFeatureSupported("MULTI_PROCESS")) {
                int marker = WebViewPackageHelper.marker;
                // Rechecked through FeatureChecks.MULTI_PROCESS, which throws what
                // FeatureChecks.unsupported() returns instead of answering false.
                if (!FeatureChecks.MULTI_PROCESS.isSupportedByWebView()) {
                    throw FeatureChecks.unsupported();
                }
                return WebViewBoundaryHolder.factory.getStatics().isMultiProcessEnabled();
            }
            return false;
        }
        return false;
    }
}
