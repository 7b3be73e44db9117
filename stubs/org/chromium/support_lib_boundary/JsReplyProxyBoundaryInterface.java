// Stand-in for the WebView's boundary interface of this name, which no registry serves.
package org.chromium.support_lib_boundary;

import java.util.concurrent.Callable;

/**
 * Has no postMessage, unlike the WebView's interface.
 */
public interface JsReplyProxyBoundaryInterface {
    Object getOrCreatePeer(Callable<Object> creator);
}
