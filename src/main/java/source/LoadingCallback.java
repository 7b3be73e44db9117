/*
 * Called with a Loadable that asks to continue loading.
 */
package source;

public interface LoadingCallback {
    void onContinueLoading(Loadable loadable);
}
