// Stand-in for the WebView's boundary interface of this name, which no registry serves.
package org.chromium.support_lib_boundary;

import android.webkit.WebView;
import java.lang.reflect.InvocationHandler;

public interface WebViewProviderFactoryBoundaryInterface {
    String[] getSupportedFeatures();
    InvocationHandler getProxyController();
    InvocationHandler getServiceWorkerController();
    InvocationHandler getStatics();
    InvocationHandler getTracingController();
    InvocationHandler getWebkitToCompatConverter();
    InvocationHandler createWebView(WebView webView);
}
