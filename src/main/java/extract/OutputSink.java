/*
 * A marker interface with no methods.
 */
package extract;

public interface OutputSink {
}
