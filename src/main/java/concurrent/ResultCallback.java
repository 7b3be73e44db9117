/*
 * Reports failure in one of two ways: as an unsupported value or as a Throwable.
 */
package concurrent;

public interface ResultCallback {
    void failUnsupported(Object object);
    void failWith(Throwable throwable);
}
