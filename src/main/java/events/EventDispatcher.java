/*
 * Pairs a Handler with the SinkListener that receives events; DispatchTask reads the listener when
 * it runs.
 */
package events;

import android.os.Handler;

import audio.SinkListener;

public final class EventDispatcher {
    // Null when no events are to be dispatched.
    public final Handler handler;
    public final SinkListener listener;

    public EventDispatcher(Handler handler, SinkListener listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
