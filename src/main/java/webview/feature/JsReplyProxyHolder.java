/*
 * Keeps one JsReplyProxyBoundaryInterface in a final field; MultiTypeHandler.onPostMessage obtains
 * it as the reply proxy's peer.
 */
package webview.feature;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public final class JsReplyProxyHolder {

    public final JsReplyProxyBoundaryInterface proxy;

    public JsReplyProxyHolder(JsReplyProxyBoundaryInterface jsReplyProxyBoundaryInterface) {
        this.proxy = jsReplyProxyBoundaryInterface;
    }
}
