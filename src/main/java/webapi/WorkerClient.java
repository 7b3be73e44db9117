/*
 * Given a request, returns the response to use for it.
 */
package webapi;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

public interface WorkerClient {
    WebResourceResponse shouldInterceptRequest(WebResourceRequest request);
}
