/*
 * A marker interface with no methods, passed back through LoadingCallback.
 */
package source;

public interface Loadable {
}
