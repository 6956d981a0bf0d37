// Stand-in for the Chromium WebView support-library boundary interface (served by the WebView APK, not on Maven Central).
package org.chromium.support_lib_boundary;

import android.webkit.WebView;

import java.lang.reflect.InvocationHandler;

public interface WebViewProviderFactoryBoundaryInterface {
    String[] getSupportedFeatures();

    InvocationHandler getStatics();

    InvocationHandler getProfileStore();

    InvocationHandler createWebView(WebView view);
}
