/*
 * Decides whether algorithmic darkening can be used. The platform must be API 33 or newer, and the
 * WebView must report the feature through the inherited check. Below API 29 the WebView package is
 * also looked up, from the platform on API 26 to 28 or through WebViewPackageHelper on earlier
 * levels, and the leading number of its versionName is then compared.
 */
package webview.feature;

import android.content.pm.PackageInfo;
import android.os.Build;
import android.webkit.WebView;

import webcompat.WebViewPackageHelper;

import java.lang.reflect.InvocationTargetException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AlgorithmicDarkeningFeature extends FeatureFlag {

    public final Pattern versionPattern;

    public AlgorithmicDarkeningFeature() {
        super("ALGORITHMIC_DARKENING", "ALGORITHMIC_DARKENING");
        // \A anchors the match at the start of the input, so find() only matches digits that open
        // the versionName; a name starting with any other character never matches and is rejected.
        this.versionPattern = Pattern.compile("\\A\\d+");
    }

    @Override
    public final boolean isSupportedByFramework() {
        return Build.VERSION.SDK_INT >= 33;
    }

    @Override
    public final boolean isSupportedByWebView() {
        boolean supported = super.isSupportedByWebView();
        if (supported) {
            int sdk = Build.VERSION.SDK_INT;
            if (sdk < 29) {
                int marker = WebViewPackageHelper.marker;
                PackageInfo currentWebViewPackage = null;
                if (sdk >= 26) {
                    currentWebViewPackage = WebView.getCurrentWebViewPackage();
                } else {
                    try {
                        currentWebViewPackage = WebViewPackageHelper.loadWebViewPackage();
                    } catch (ClassNotFoundException | IllegalAccessException | InvocationTargetException | NoSuchMethodException unused) {
                    }
                }
                // A missing package counts as unsupported, including one the reflective lookup
                // failed to load, since those exceptions leave the value null.
                if (currentWebViewPackage == null) {
                    return false;
                }
                // On older platforms the WebView's major version must be at least 105.
                Matcher matcher = this.versionPattern.matcher(currentWebViewPackage.versionName);
                // A leading digit run too large for an int makes parseInt throw
                // NumberFormatException, and this method does not catch it.
                if (matcher.find() && Integer.parseInt(currentWebViewPackage.versionName.substring(matcher.start(), matcher.end())) >= 105) {
                    return true;
                }
                return false;
            }
        }
        // From API 29 up, or when the WebView lacks the feature, the inherited answer is returned
        // unchanged.
        return supported;
    }
}
