/*
 * Declares the four calls the app makes on the WebView provider's factory: the feature names it
 * supports, its profile store, its statics, and a provider object for each WebView it is given.
 */
package app.ads.bridge;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

/**
 * The app's view of the WebView provider's factory.
 */
public interface WebViewProviderFactory {
    String[] getSupportedFeatures();

    ProfileStoreBoundaryInterface getProfileStore();

    StaticsBoundaryInterface getStatics();

    WebViewProviderBoundaryInterface createWebView(WebView view);
}
