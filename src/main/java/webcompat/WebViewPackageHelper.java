package webcompat;

import android.content.pm.PackageInfo;

import java.lang.reflect.InvocationTargetException;

/**
 * Finds the installed WebView package on platforms without WebView.getCurrentWebViewPackage().
 */
public final class WebViewPackageHelper {
    /** Read by callers only to make sure this class is loaded. */
    public static int marker;

    /**
     * Asks the platform's WebView factory for the package it loaded; any reflection failure reaches
     * the caller.
     */
    public static PackageInfo loadWebViewPackage() throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        // invoke(null) since the method is static; the cast passes on whatever it returns, null
        // included.
        return (PackageInfo) Class.forName("android.webkit.WebViewFactory").getMethod("getLoadedPackageInfo").invoke(null);
    }
}
