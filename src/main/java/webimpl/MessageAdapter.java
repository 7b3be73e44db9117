/*
 * Converts a boundary web message into a WebMessage. It reads the data, then wraps each port's
 * InvocationHandler in a MessagePort.
 */
package webimpl;

import java.lang.reflect.InvocationHandler;

import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;

import webapi.WebMessage;

public final class MessageAdapter {
    /**
     * Returns null for a message that carries no string data.
     */
    public static WebMessage toCompat(WebMessageBoundaryInterface message) {
        String data = message.getData();
        // Null data gives null rather than a message, so callers must check; the test expects no
        // callback in that case.
        if (data == null) {
            return null;
        }
        InvocationHandler[] handlers = message.getPorts();
        // Ports keep their order. A null port array would throw NullPointerException here.
        MessagePort[] ports = new MessagePort[handlers.length];
        for (int i = 0; i < handlers.length; ++i) {
            ports[i] = new MessagePort(handlers[i]);
        }
        return new WebMessage(data, ports);
    }
}
