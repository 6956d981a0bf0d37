/*
 * Caches, once at class initialization, the feature names that the WebView boundary factory
 * reports.
 */
package webview.feature;

import java.util.Arrays;
import java.util.HashSet;

public abstract class SupportedFeatures {
    public static final HashSet features = new HashSet(Arrays.asList(WebViewBoundaryHolder.factory.getSupportedFeatures()));
}
