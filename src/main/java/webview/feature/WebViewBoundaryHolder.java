/*
 * Builds the factory in a static initializer. It finds the provider's glue class by reflection
 * without initializing it and calls its static factory method. It then casts the returned
 * invocation handler to the boundary interface.
 */
package webview.feature;

import app.ads.bridge.MultiModeHandler;
import app.ads.bridge.WebViewProviderFactory;

import boundary.BoundaryInvoker;

import java.lang.reflect.InvocationHandler;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

/**
 * The WebView provider's factory, fetched once from the provider's support-library glue and
 * wrapped for the app.
 */
public final class WebViewBoundaryHolder {
    public static final WebViewProviderFactory factory;

    static {
        try {
            InvocationHandler handler = (InvocationHandler) Class.forName("org.chromium.support_lib_glue.SupportLibReflectionUtil", false, WebViewBoundaryHolder.class.getClassLoader())
                    .getDeclaredMethod("createWebViewProviderFactory").invoke(null);
            factory = new MultiModeHandler(29, BoundaryInvoker.castTo(WebViewProviderFactoryBoundaryInterface.class, handler));
        } catch (ReflectiveOperationException e) {
            // A reflection failure makes class initialization fail, so every later use of this
            // class fails as well.
            throw new IllegalStateException(e);
        }
    }
}
