// Stand-in for the system WebView provider (a host program: the WebView APK's support-library glue,
// not served on Maven Central). A run sets what it offers; it answers from what it is sent.
package org.chromium.support_lib_glue;

import android.net.Uri;
import android.webkit.WebView;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;

public final class SupportLibReflectionUtil {
    /** The features this provider lists. */
    public static String[] features = {};
    public static boolean multiProcessEnabled;
    /** Profiles by name, kept in creation order. */
    public static final Map<String, InvocationHandler> profiles = new LinkedHashMap<>();
    public static final List<WebView> createdWebViews = new ArrayList<>();
    public static InvocationHandler statics = handler((m, a) -> multiProcessEnabled);
    public static InvocationHandler profileStore = handler(SupportLibReflectionUtil::profileStore);

    public interface Answer {
        Object answer(String method, Object[] args) throws Exception;
    }

    /** One provider object as the app sees it: calls are answered by method name. */
    public static InvocationHandler handler(Answer answer) {
        return new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                return method.getDeclaringClass() == Object.class ? method.invoke(this, args) : answer.answer(method.getName(), args);
            }
        };
    }

    public static InvocationHandler createWebViewProviderFactory() {
        return handler((m, a) -> {
            switch (m) {
                case "getSupportedFeatures":
                    return features.clone();
                case "getStatics":
                    return statics;
                case "getProfileStore":
                    return profileStore;
                // Every call on the returned provider answers null, unlike a real WebView
                // provider.
                case "createWebView":
                    createdWebViews.add((WebView) a[0]);
                    return handler((m2, a2) -> null);
                default:
                    throw new UnsupportedOperationException(m);
            }
        });
    }

    private static Object profileStore(String m, Object[] a) {
        switch (m) {
            case "getOrCreateProfile":
                return profiles.computeIfAbsent((String) a[0], name -> handler((m2, a2) -> null));
            case "getProfile":
                return profiles.get(a[0]);
            case "getAllProfileNames":
                return new ArrayList<>(profiles.keySet());
            case "deleteProfile":
                return profiles.remove(a[0]) != null;
            default:
                throw new UnsupportedOperationException(m);
        }
    }

    /**
     * Delivers a page's message (a String, or a byte[] as an array buffer) to a listener, with no
     * ports and a reply proxy that makes its peer once.
     */
    public static void postMessage(WebMessageListenerBoundaryInterface listener, WebView view, Object data) {
        InvocationHandler payload = handler((m, a) -> {
            switch (m) {
                case "getType":
                    return data instanceof String ? 0 : 1;
                case "getAsString":
                    return (String) data;
                default:
                    return (byte[]) data;
            }
        });
        InvocationHandler message = handler((m, a) -> {
            switch (m) {
                case "getPorts":
                    return new InvocationHandler[0];
                case "getMessagePayload":
                    return payload;
                default:
                    return (String) data;
            }
        });
        Object[] peer = new Object[1];
        InvocationHandler replyProxy = handler((m, a) -> peer[0] != null ? peer[0] : (peer[0] = ((Callable<?>) a[0]).call()));
        // The origin and main-frame flag are fixed here, while a real WebView reports the sending
        // frame's own origin and frame.
        listener.onPostMessage(view, message, Uri.parse("https://example.com"), true, replyProxy);
    }
}
