/*
 * A Runnable that holds a dispatcher, an event object and its kind until it is run, so one
 * listener call can be handed to another thread and made later.
 */
package app.bridge;

import events.EventDispatcher;

// Delivers one event to the dispatcher's listener; kind names the event, as in CompatHandler.
public final class DispatchTask implements Runnable {
    public final EventDispatcher dispatcher;
    public final Object object;
    public final int kind;

    public DispatchTask(EventDispatcher dispatcher, Object object, int kind) {
        this.dispatcher = dispatcher;
        this.object = object;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Kind 1 casts the object to Exception and passes it to onAudioSinkError. Any other kind
        // returns without calling anything.
        switch (this.kind) {
            case 1:
                this.dispatcher.listener.onAudioSinkError((Exception)this.object);
                return;
        }
    }
}
