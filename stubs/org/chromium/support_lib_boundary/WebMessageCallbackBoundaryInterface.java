// Stand-in for the WebView's boundary interface of this name, which no registry serves.
package org.chromium.support_lib_boundary;

import java.lang.reflect.InvocationHandler;

public interface WebMessageCallbackBoundaryInterface extends FeatureFlagHolderBoundaryInterface {
    void onMessage(InvocationHandler port, InvocationHandler message);
}
