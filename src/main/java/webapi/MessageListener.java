/*
 * Receives a posted web message with its view, source origin, main-frame flag and a ReplyProxy.
 */
package webapi;

import android.net.Uri;
import android.webkit.WebView;

import webimpl.ReplyProxy;

public interface MessageListener {
    void onPostMessage(WebView view, WebMessage message, Uri sourceOrigin, boolean isMainFrame, ReplyProxy replyProxy);
}
