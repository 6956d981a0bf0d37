package webview.feature;

import com.google.android.gms.internal.measurement.f5_2;

import webcompat.WebViewPackageHelper;

public final class MultiProcessFeature extends ConditionalFeature {
    public MultiProcessFeature(int minSdk, String publicName, String internalName) {
        super(minSdk, publicName, internalName);
    }

    /**
     * Both the inherited check and f5_2.k("MULTI_PROCESS") must pass before the WebView statics
     * are asked; otherwise false.
     */
    @Override
    public final boolean isSupportedByWebView() {
        if (super.isSupportedByWebView()) {
            if (f5_2.k("MULTI_PROCESS")) {
                int marker = WebViewPackageHelper.marker;
                // Reading the statics needs MULTI_PROCESS support, else the exception from
                // unsupported() is thrown.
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
