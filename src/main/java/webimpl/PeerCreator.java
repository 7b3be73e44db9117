/*
 * Being a Callable, it builds the peer only when called. The test's reply handler calls it and
 * gets back a ReplyProxy around that handler's proxy.
 */
package webimpl;

import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

// Makes the peer of a boundary object; kind 0 makes a ReplyProxy.
public final class PeerCreator implements Callable<Object> {
    public final int kind;
    public final Object delegate;

    public PeerCreator(int kind, JsReplyProxyBoundaryInterface delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public Object call() {
        // Only kind 0 is handled, and it casts the delegate back to JsReplyProxyBoundaryInterface.
        // Any other kind returns null.
        switch (this.kind) {
            case 0:
                return new ReplyProxy((JsReplyProxyBoundaryInterface)this.delegate);
            default:
                return null;
        }
    }
}
