/*
 * The entry points of a WebView provider: its feature names, the proxy, service-worker and tracing
 * controllers, statics, the converter to compat types, and a provider per WebView. The test
 * expects CompatHandler to answer each of these by wrapping the handler that the factory returns.
 */
package webimpl;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.ProxyControllerBoundaryInterface;
import org.chromium.support_lib_boundary.ServiceWorkerControllerBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.TracingControllerBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public interface ProviderFactory {
    /**
     * Returns the names of the features the provider offers.
     */
    String[] getProviderFeatures();
    ProxyControllerBoundaryInterface getProxyController();
    ServiceWorkerControllerBoundaryInterface getServiceWorkerController();
    StaticsBoundaryInterface getStatics();
    TracingControllerBoundaryInterface getTracingController();
    WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter();
    WebViewProviderBoundaryInterface createWebView(WebView webView);
}
