package boundary;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

/**
 * The WebView provider hands its objects over as InvocationHandlers; this views one as a boundary
 * interface. A null handler stays null.
 */
public final class BoundaryInvoker {
    public static Object castTo(Class type, InvocationHandler handler) {
        if (handler == null) {
            return null;
        }
        // The proxy implements only type and sends every call, equals and hashCode included, to
        // handler.
        return Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, handler);
    }
}
