/*
 * A marker interface with no methods; ListenerEntry holds one per registration.
 */
package callbacks;

public interface EventListener {
}
