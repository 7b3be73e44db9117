/*
 * A callback that takes each sink error as an Exception.
 */
package audio;

public interface SinkListener {
    void onAudioSinkError(Exception exception);
}
