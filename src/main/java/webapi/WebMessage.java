/*
 * Holds a message's string data and the ports sent with it; the array is kept as given.
 */
package webapi;

import webimpl.MessagePort;

public final class WebMessage {
    public final String data;
    public final MessagePort[] ports;

    public WebMessage(String data, MessagePort[] ports) {
        this.data = data;
        this.ports = ports;
    }
}
