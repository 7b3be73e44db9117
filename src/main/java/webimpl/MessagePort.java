/*
 * Wraps a boundary message port's InvocationHandler, kept as given.
 */
package webimpl;

import java.lang.reflect.InvocationHandler;

public final class MessagePort {
    public final InvocationHandler boundaryHandler;

    public MessagePort(InvocationHandler boundaryHandler) {
        this.boundaryHandler = boundaryHandler;
    }
}
