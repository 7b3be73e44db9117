/*
 * Holds the JsReplyProxyBoundaryInterface that a kind-0 PeerCreator wraps.
 */
package webimpl;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public final class ReplyProxy {
    public final JsReplyProxyBoundaryInterface boundary;

    public ReplyProxy(JsReplyProxyBoundaryInterface boundary) {
        this.boundary = boundary;
    }
}
