/*
 * Wraps an InvocationHandler in a dynamic proxy that implements a chosen interface, so
 * handler-based objects can be called through typed methods.
 */
package boundary;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class BoundaryCast {
    /**
     * Returns an object of the interface whose calls all go to the handler, or null for a null
     * handler.
     */
    public static <T> T castTo(Class<T> type, InvocationHandler handler) {
        if (handler == null) {
            return null;
        }
        // The proxy lives in the interface's own class loader. Every call on it, toString
        // included, reaches the handler.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler));
    }
}
