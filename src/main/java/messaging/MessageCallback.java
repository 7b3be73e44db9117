/*
 * Receives a converted web message together with the port it arrived on.
 */
package messaging;

import webapi.WebMessage;
import webimpl.MessagePort;

public interface MessageCallback {
    void onMessage(MessagePort port, WebMessage message);
}
