package peer;

import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

import webview.feature.JsReplyProxyHolder;

/**
 * Builds the app-side peer the WebView provider keeps for one of its objects; the provider calls it
 * only the first time it is asked. Type 2 wraps a JS reply proxy.
 */
public final class PeerFactory implements Callable<Object> {
    public final Object target;

    public PeerFactory(int type, Object target) {
        this.target = target;
    }

    @Override
    public final Object call() {
        // Every call makes a new holder; the cast throws ClassCastException when target is not a
        // JS reply proxy.
        return new JsReplyProxyHolder((JsReplyProxyBoundaryInterface) target);
    }
}
