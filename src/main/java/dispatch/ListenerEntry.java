/*
 * One registration of a listener together with its released flag; removeListener is expected to
 * set the flag.
 */
package dispatch;

import callbacks.EventListener;

public final class ListenerEntry {
    public final EventListener listener;
    // Set once the entry is removed, so no event reaches the listener after that.
    public boolean released;

    public ListenerEntry(EventListener listener) {
        this.listener = listener;
    }
}
