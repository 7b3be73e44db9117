// Stand-in for the WebView's boundary interface of this name, which no registry serves.
package org.chromium.support_lib_boundary;

/**
 * Empty, unlike the WebView's, which sets and clears proxy overrides.
 */
public interface ProxyControllerBoundaryInterface {
}
