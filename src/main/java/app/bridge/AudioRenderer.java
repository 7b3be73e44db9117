/*
 * Holds one EventDispatcher, given at construction and never replaced.
 */
package app.bridge;

import events.EventDispatcher;

public final class AudioRenderer {
    public final EventDispatcher eventDispatcher;

    public AudioRenderer(EventDispatcher eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }
}
