/*
 * A marker interface with no methods.
 */
package source;

public interface PendingResult {
}
