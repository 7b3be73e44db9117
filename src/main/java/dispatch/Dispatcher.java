/*
 * Takes a result as a code plus data; InstallLog.DIAGNOSTICS logs it.
 */
package dispatch;

public interface Dispatcher {
    void setResult(int code, Object data);
}
