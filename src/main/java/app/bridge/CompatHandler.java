/*
 * Acts as a single adapter that takes many unrelated roles, picked by the int kind and backed by
 * an Object delegate whose type follows from that kind. The roles include WebView compat boundary
 * interfaces that forward to a provider factory, message callbacks and listeners, a MediaCodec
 * input queue, an XML manifest parser, a time-sorted list of timed cue entries, a merging media
 * period, listener removal, image format support checks and loading key/value configuration from a
 * content provider. Each method casts delegate to the type it needs, so a method used with the
 * wrong kind fails with ClassCastException. Constructors set both fields, and only
 * getSupportedFeatures reads kind.
 */
package app.bridge;

import android.content.ContentProviderClient;
import android.database.Cursor;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.collection.ArrayMap;
import androidx.datastore.preferences.protobuf.g_2;
import androidx.profileinstaller.ProfileInstallReceiver;

import audio.SinkListener;

import boundary.BoundaryCast;

import callbacks.EventListener;

import capability.Capabilities;

import check.Assertions;

import codec.BufferQueue;

import collect.ArrayBackedList;
import collect.FixedList;

import com.google.android.gms.internal.measurement.a5_2;

import concurrent.ResultCallback;

import crypto.CryptoData;

import dispatch.Dispatcher;
import dispatch.ListenerEntry;

import events.EventDispatcher;

import extract.OutputSink;

import image.DecoderFactory;
import image.FrameConsumer;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import lists.ListUtils;

import manifest.ManifestReader;

import media.Format;
import media.MimeTypes;
import media.ParserException;
import media.TrackGroup;

import messaging.MessageCallback;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.ProxyControllerBoundaryInterface;
import org.chromium.support_lib_boundary.ServiceWorkerClientBoundaryInterface;
import org.chromium.support_lib_boundary.ServiceWorkerControllerBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.TracingControllerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageCallbackBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import period.ChildPeriod;
import period.MergingPeriod;
import period.Registry;

import pool.ObjectPool;

import profiles.InstallLog;

import source.Loadable;
import source.LoadingCallback;
import source.PendingResult;
import source.TrackGroupList;

import stream.SourceInputStream;

import text.TimedCues;

import upstream.Parser;

import util.DeviceInfo;
import util.Logger;

import webapi.MessageListener;
import webapi.WebMessage;
import webapi.WorkerClient;

import webimpl.MessageAdapter;
import webimpl.MessagePort;
import webimpl.PeerCreator;
import webimpl.ProviderFactory;
import webimpl.ReplyProxy;

// The meaning of {@code delegate} depends on {@code kind}.
public final class CompatHandler
implements LoadingCallback, BufferQueue, Parser, Dispatcher, ResultCallback, DecoderFactory, FrameConsumer, SinkListener,
           ServiceWorkerClientBoundaryInterface,
           WebMessageCallbackBoundaryInterface,
           WebMessageListenerBoundaryInterface,
           ProviderFactory {

    /**
     * Selects the role. Apart from the constructor switch, only getSupportedFeatures branches on
     * it, so callers must pair each method with a matching kind.
     */
    public int kind;
    /**
     * Its runtime type is fixed by kind at construction. Every method casts it unchecked to the
     * type it expects.
     */
    public Object delegate;

    /**
     * The no-argument form always means kind 1 backed by a Registry(5).
     */
    public CompatHandler() {
        this.kind = 1;
        this.delegate = new Registry(5);
    }

    /**
     * Builds a default delegate for kinds that need no outside object. Kind 26 holds null, and any
     * kind not listed falls to a fresh SparseArray.
     */
    public CompatHandler(int i) throws XmlPullParserException {
        this.kind = i;
        switch (i) {
            case 4:
                this.delegate = new ObjectPool(11);
                return;
            case 6:
                try {
                    this.delegate = XmlPullParserFactory.newInstance();
                    return;
                }
                catch (XmlPullParserException e) {
                    // A factory failure is rethrown unchecked, so a kind-6 handler that cannot get
                    // its parser factory fails here at construction instead of on the first parse.
                    throw new RuntimeException("Couldn't create XmlPullParserFactory instance", e);
                }
            case 26:
                this.delegate = null;
                return;
            case 28:
                this.delegate = new HashMap<>();
                return;
            case 9:
                this.delegate = new ArrayList<>();
                return;
            case 10:
                this.delegate = new g_2(0);
                return;
            case 11:
                this.delegate = new CopyOnWriteArrayList<>();
                return;
            default:
                this.delegate = new SparseArray<>();
        }
    }

    /**
     * Nothing checks that the object matches the kind, so a mismatch only shows up when a method
     * casts it.
     */
    public CompatHandler(int i, Object object) {
        this.kind = i;
        this.delegate = object;
    }

    /**
     * Kind 15 stores the group's overlay, not the group itself.
     */
    public CompatHandler(ViewGroup group) {
        this.kind = 15;
        this.delegate = group.getOverlay();
    }

    /**
     * Convenience constructors fix the kind for a known delegate type: 13 for an output sink, 0
     * for an audio renderer and 2 for a merging period.
     */
    public CompatHandler(OutputSink sink) {
        this(13, sink);
    }

    public CompatHandler(AudioRenderer renderer) {
        this(0, renderer);
    }

    public CompatHandler(MergingPeriod period) {
        this(2, period);
    }

    /**
     * This and the other factory getters forward to the WebViewProviderFactoryBoundaryInterface
     * delegate. Those returning objects pass each raw result through BoundaryCast.castTo to get
     * the typed boundary interface.
     */
    @Override
    public String[] getProviderFeatures() {
        return ((WebViewProviderFactoryBoundaryInterface)this.delegate).getSupportedFeatures();
    }
    @Override
    public ProxyControllerBoundaryInterface getProxyController() {
        return BoundaryCast.castTo(ProxyControllerBoundaryInterface.class,
            ((WebViewProviderFactoryBoundaryInterface)this.delegate).getProxyController());
    }
    @Override
    public ServiceWorkerControllerBoundaryInterface getServiceWorkerController() {
        return BoundaryCast.castTo(ServiceWorkerControllerBoundaryInterface.class,
            ((WebViewProviderFactoryBoundaryInterface)this.delegate).getServiceWorkerController());
    }
    @Override
    public StaticsBoundaryInterface getStatics() {
        return BoundaryCast.castTo(StaticsBoundaryInterface.class,
            ((WebViewProviderFactoryBoundaryInterface)this.delegate).getStatics());
    }
    /**
     * Returns the features this object advertises to the boundary for its role. Kind 18 gives the
     * single service worker interception feature, kind 19 the message callback feature, and every
     * other kind the listener and array buffer pair.
     */
    @Override
    public String[] getSupportedFeatures() {
        switch (this.kind) {
            case 18:
                return new String[]{"SERVICE_WORKER_SHOULD_INTERCEPT_REQUEST"};
            case 19:
                return new String[]{"WEB_MESSAGE_CALLBACK_ON_MESSAGE"};
            default:
                return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
        }
    }
    @Override
    public TracingControllerBoundaryInterface getTracingController() {
        return BoundaryCast.castTo(TracingControllerBoundaryInterface.class,
            ((WebViewProviderFactoryBoundaryInterface)this.delegate).getTracingController());
    }
    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView webView) {
        return BoundaryCast.castTo(WebViewProviderBoundaryInterface.class,
            ((WebViewProviderFactoryBoundaryInterface)this.delegate).createWebView(webView));
    }
    /**
     * Always logs the error first, then hands it to the renderer's event dispatcher on that
     * dispatcher's handler. When the handler is null the error is only logged.
     */
    public void onAudioSinkError(Exception exception) {
        Logger.error("MediaCodecAudioRenderer", "Audio sink error", exception);
        EventDispatcher dispatcher = ((AudioRenderer)this.delegate).eventDispatcher;
        Handler handler = dispatcher.handler;
        if (handler != null) {
            handler.post(new DispatchTask(dispatcher, exception, 1));
        }
    }
    @Override
    public WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        return BoundaryCast.castTo(WebkitToCompatConverterBoundaryInterface.class,
            ((WebViewProviderFactoryBoundaryInterface)this.delegate).getWebkitToCompatConverter());
    }
    @Override
    public void failUnsupported(Object object) {
        ((PendingResult)this.delegate).getClass();
        throw null;
    }
    @Override
    public void failWith(Throwable throwable) {
        ((PendingResult)this.delegate).getClass();
        throw null;
    }
    @Override
    public void flush() {
    }
    /**
     * Serves kind 18 by passing the request straight to the WorkerClient and returning its
     * response, which may be null.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebResourceRequest request) {
        return ((WorkerClient)this.delegate).shouldInterceptRequest(request);
    }
    /**
     * The boundary message is converted to the compat form first. If that conversion yields null
     * the message is dropped and the callback is not called. The port handler is wrapped in a new
     * MessagePort on every call.
     */
    @Override
    public void onMessage(InvocationHandler portHandler, InvocationHandler messageHandler) {
        WebMessage message =
            MessageAdapter.toCompat(BoundaryCast.castTo(WebMessageBoundaryInterface.class,
            messageHandler));
        if (message != null) {
            ((MessageCallback)this.delegate).onMessage(
                new MessagePort(portHandler), message);
        }
    }
    /**
     * As with onMessage, a message that cannot be converted is dropped. Otherwise the reply proxy
     * handler is cast to its boundary type and resolved through getOrCreatePeer with a kind-0
     * PeerCreator before the listener gets it.
     */
    @Override
    public void onPostMessage(WebView webView, InvocationHandler messageHandler, Uri sourceOrigin, boolean isMainFrame, InvocationHandler replyProxyHandler) {
        WebMessage message = MessageAdapter.toCompat(BoundaryCast.castTo(WebMessageBoundaryInterface.class,
            messageHandler));
        if (message != null) {
            JsReplyProxyBoundaryInterface replyProxyBoundary =
                BoundaryCast.castTo(JsReplyProxyBoundaryInterface.class,
                replyProxyHandler);
            ReplyProxy replyProxy = (ReplyProxy)replyProxyBoundary.getOrCreatePeer(new PeerCreator(0, replyProxyBoundary));
            ((MessageListener)this.delegate).onPostMessage(webView, message, sourceOrigin, isMainFrame, replyProxy);
        }
    }
    /**
     * Creates a fresh pull parser on each call from the shared factory. A null encoding leaves the
     * parser to detect it from the stream. The URI string is given to ManifestReader, syntax
     * errors become a ParserException, and IOException from the stream propagates unchanged.
     */
    @Override
    public Object parseXml(Uri uri, SourceInputStream source) throws IOException {
        try {
            XmlPullParser parser = ((XmlPullParserFactory)this.delegate).newPullParser();
            parser.setInput(source, null);
            return new ManifestReader(uri.toString()).read(parser);
        }
        catch (XmlPullParserException e) {
            throw ParserException.forMalformedInput(null, e);
        }
    }
    /**
     * For the cue list role this empties every stored entry.
     */
    @Override
    public void clear() {
        ((ArrayList)this.delegate).clear();
    }
    /**
     * The argument order differs from MediaCodec's: the flags come before the time, and the offset
     * is always 0.
     */
    @Override
    public void queueBuffer(int index, int size, int flags, long timeUs) {
        ((MediaCodec)this.delegate).queueInputBuffer(index, 0, size, timeUs, flags);
    }
    /**
     * The offset is always 0 and the crypto argument supplies its framework info object. Unlike
     * queueBuffer, the argument order here already matches MediaCodec.
     */
    @Override
    public void queueSecureBuffer(int index, CryptoData crypto, long timeUs, int flags) {
        ((MediaCodec)this.delegate).queueSecureInputBuffer(index, 0, crypto.frameworkInfo, timeUs, flags);
    }
    @Override
    public void applyParameters(Bundle bundle) {
        ((MediaCodec)this.delegate).setParameters(bundle);
    }
    @Override
    public void reset() {
    }
    /**
     * Records the code and data in the install diagnostics log before setting the receiver's
     * result code.
     */
    @Override
    public void setResult(int code, Object data) {
        InstallLog.DIAGNOSTICS.setResult(code, data);
        ((ProfileInstallReceiver)this.delegate).setResultCode(code);
    }
    @Override
    public void start() {
    }
    @Override
    public void release() {
    }
    /**
     * Inserts the entry so the list stays sorted by startUs, scanning from the end. It goes after
     * the last entry whose start is at or before its own, so equal starts keep arrival order. It
     * returns true only when the entry covers time l and no entry with a later start has already
     * begun by l. For example, starts [0, 10] with a new entry starting at 5, open end, and l =
     * 12: coverage is true, but entry 10 starts after 5 and by 12, so false is returned and the
     * entry lands at index 1.
     */
    @Override
    public boolean addSample(TimedCues entry, long l) {
        long l2 = entry.startUs;
        // An entry with the unset start sentinel is rejected. The end may hold the same sentinel,
        // and then it counts as open-ended.
        Assertions.checkArgument(l2 != -9223372036854775807L);
        boolean bl = l2 <= l && ((entry.endUs == -9223372036854775807L) || (l < entry.endUs));
        for (int i = ((ArrayList)this.delegate).size() - 1; i >= 0; --i) {
            if (l2 < ((TimedCues)((ArrayList)this.delegate).get(i)).startUs) {
                if (((TimedCues)((ArrayList)this.delegate).get(i)).startUs <= l) {
                    bl = false;
                }
                continue;
            }
            ((ArrayList)this.delegate).add(i + 1, entry);
            return bl;
        }
        ((ArrayList)this.delegate).add(0, entry);
        return bl;
    }
    /**
     * Removes every entry whose start is at or before l, including one whose interval still covers
     * l.
     */
    @Override
    public void discardBefore(long l) {
        int n = this.indexAfter(l);
        if (n > 0) {
            ((ArrayList)this.delegate).subList(0, n).clear();
        }
    }
    /**
     * Takes the last entry that starts at or before l and returns its cues unless its end has
     * passed. With one entry [0, 5) and l = 7 the result is the empty list.
     */
    @Override
    public FixedList getCueAt(long l) {
        int n = this.indexAfter(l);
        if (n == 0) {
            return ArrayBackedList.EMPTY;
        }
        TimedCues entry = (TimedCues)((ArrayList)this.delegate).get(n - 1);
        return entry.endUs != -9223372036854775807L && l >= entry.endUs ? ArrayBackedList.EMPTY : entry.cues;
    }
    /**
     * Finds the next time after l at which the active cues change, or Long.MIN_VALUE if there is
     * none. With entries [0, 5) and [10, open): l = 3 gives 5, the earlier end that falls before
     * the next start; l = 6 gives 10; l = 12 gives Long.MIN_VALUE.
     */
    @Override
    public long nextSampleTime(long l) {
        if (((ArrayList)this.delegate).isEmpty()) {
            return Long.MIN_VALUE;
        }
        if (l < ((TimedCues)((ArrayList)this.delegate).get(0)).startUs) {
            return ((TimedCues)((ArrayList)this.delegate).get(0)).startUs;
        }
        // The loop starts at 1 because a time before the first start has already been handled
        // above.
        for (int i = 1; i < ((ArrayList)this.delegate).size(); ++i) {
            TimedCues entry = (TimedCues)((ArrayList)this.delegate).get(i);
            if (l < entry.startUs) {
                long l2 = ((TimedCues)((ArrayList)this.delegate).get(i - 1)).endUs;
                if (l2 != -9223372036854775807L && l2 > l) {
                    if (l2 < entry.startUs) {
                        return l2;
                    }
                }
                return entry.startUs;
            }
        }
        TimedCues last = (TimedCues)ListUtils.last((ArrayList)this.delegate);
        if (last.endUs != -9223372036854775807L && l < last.endUs) {
            return last.endUs;
        }
        return Long.MIN_VALUE;
    }
    /**
     * Returns the latest change point at or before l: the start of the entry that covers l, or the
     * end of the previous entry when l falls in a gap. It returns the unset sentinel when the list
     * is empty or l precedes the first start. With [0, 5) and [10, open): l = 3 gives 0, l = 7
     * gives 5 and l = 10 gives 10.
     */
    @Override
    public long getSyncFrameTime(long l) {
        if (((ArrayList)this.delegate).isEmpty() || l < ((TimedCues)((ArrayList)this.delegate).get(0)).startUs) {
            return -9223372036854775807L;
        }
        for (int i = 1; i < ((ArrayList)this.delegate).size(); ++i) {
            long l2 = ((TimedCues)((ArrayList)this.delegate).get(i)).startUs;
            if (l == l2) {
                return l2;
            }
            if (l < l2) {
                TimedCues previous = (TimedCues)((ArrayList)this.delegate).get(i - 1);
                if (previous.endUs == -9223372036854775807L || previous.endUs > l) {
                    return previous.startUs;
                }
                return previous.endUs;
            }
        }
        TimedCues last = (TimedCues)ListUtils.last((ArrayList)this.delegate);
        if (last.endUs == -9223372036854775807L || l < last.endUs) {
            return last.startUs;
        }
        return last.endUs;
    }
    /**
     * A linear scan for the first index whose start is after l, or the size when there is none. It
     * depends on the sorted order kept by addSample.
     */
    public int indexAfter(long l) {
        for (int i = 0; i < ((ArrayList)this.delegate).size(); ++i) {
            if (l < ((TimedCues)((ArrayList)this.delegate).get(i)).startUs) {
                return i;
            }
        }
        return ((ArrayList)this.delegate).size();
    }
    @Override
    public void shutdown() {
    }
    /**
     * Forwards to the period's callback with the merging period itself, not the child loadable
     * that asked to continue.
     */
    @Override
    public void onContinueLoading(Loadable loadable) {
        MergingPeriod period = (MergingPeriod)this.delegate;
        period.callback.onContinueLoading(period);
    }
    /**
     * Matches by identity and handles every matching entry. Setting released lets anyone still
     * holding the entry see it is dead. Removing inside the loop is allowed because a
     * CopyOnWriteArrayList iterates over a snapshot.
     */
    public void removeListener(EventListener listener) {
        for (ListenerEntry entry : (CopyOnWriteArrayList<ListenerEntry>)this.delegate) {
            if (entry.listener != listener) continue;
            entry.released = true;
            ((CopyOnWriteArrayList)this.delegate).remove(entry);
        }
    }
    // Collects the track groups of all children once the last pending child is prepared.
    public void rebuildTrackGroups() {
        // Each child that finishes preparing calls this. Only the call that brings the pending
        // count to zero or below goes on to rebuild, so earlier calls return here.
        if (--((MergingPeriod)this.delegate).pendingChildren > 0) {
            return;
        }
        // Two passes: the first counts groups to size the array, the second copies them in child
        // order. Children with 2 and 1 groups give an array of 3, with the first child's groups at
        // indexes 0 and 1.
        int n = 0;
        for (ChildPeriod child : ((MergingPeriod)this.delegate).children) {
            child.assertPrepared();
            n += child.trackGroups.length;
        }
        TrackGroup[] groups = new TrackGroup[n];
        int n2 = 0;
        for (ChildPeriod child : ((MergingPeriod)this.delegate).children) {
            child.assertPrepared();
            int n3 = child.trackGroups.length;
            for (int i = 0; i < n3; ++i) {
                child.assertPrepared();
                groups[n2] = child.trackGroups.get(i);
                ++n2;
            }
        }
        ((MergingPeriod)this.delegate).trackGroups = new TrackGroupList(groups);
        ((MergingPeriod)this.delegate).callback.onPrepared((MergingPeriod)this.delegate);
    }
    /**
     * A null or non-image MIME type gets all-zero capabilities. Image types are mapped to an index
     * and then to whether this device can decode them: AVIF needs API 34 (UPSIDE_DOWN_CAKE), HEIC
     * and HEIF need API 26 (O), and JPEG, WebP, BMP and PNG always pass. A decodable type gets
     * first argument 4, and any other image type, including unlisted ones, gets 1.
     */
    public int getImageFormatSupport(Format format) {
        String mimeType = format.mimeType;
        if (mimeType == null || !MimeTypes.isImage(mimeType)) {
            return Capabilities.create(0, 0, 0, 0);
        }
        int n2 = switch (mimeType) {
            case "image/avif" -> 0;
            case "image/heic" -> 1;
            case "image/heif" -> 2;
            case "image/jpeg" -> 3;
            case "image/webp" -> 4;
            case "image/bmp" -> 5;
            case "image/png" -> 6;
            default -> -1;
        };
        int n3 = switch (n2) {
            case 0 -> {
                if (DeviceInfo.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    yield 1;
                }
                yield 0;
            }
            case 1, 2 -> {
                if (DeviceInfo.SDK_INT >= Build.VERSION_CODES.O) {
                    yield 1;
                }
                yield 0;
            }
            case 3, 4, 5, 6 -> 1;
            default -> 0;
        };
        return n3 != 0 ? Capabilities.create(4, 0, 0, 0) : Capabilities.create(1, 0, 0, 0);
    }
    /**
     * Reads key/value rows from the delegate's URI through an unstable provider client. The first
     * column becomes the key and the second the value. Every failure mode listed below gives an
     * empty map instead of an exception.
     */
    public Object loadConfiguration() {
        a5_2 loader = (a5_2)this.delegate;
        Uri uri = loader.b;
        ContentProviderClient contentProviderClient = loader.a.acquireUnstableContentProviderClient(uri);
        // Without a client nothing can be queried, so defaults, an empty map, are used and no
        // release is needed.
        if (contentProviderClient == null) {
            Log.w("ConfigurationContentLdr", "Unable to acquire ContentProviderClient, using default values");
            return Collections.emptyMap();
        }
        try {
            Cursor cursor = contentProviderClient.query(uri, a5_2.i, null, null, null);
            try {
                if (cursor == null) {
                    Log.w("ConfigurationContentLdr", "ContentProvider query returned null cursor, using default values");
                    Map map = Collections.emptyMap();
                    if (cursor != null) {
                        cursor.close();
                    }
                    return map;
                }
                // A zero-row cursor returns the empty map early, so no map is allocated for it.
                int n = cursor.getCount();
                if (n == 0) {
                    Map map = Collections.emptyMap();
                    if (cursor != null) {
                        cursor.close();
                    }
                    return map;
                }
                // Up to 256 rows go into an ArrayMap. Larger results use a HashMap sized to n with
                // load factor 1.0, so it holds n entries without resizing.
                Map result = n <= 256 ? new ArrayMap(n) : new HashMap(n, 1.0f);
                while (cursor.moveToNext()) {
                    result.put(cursor.getString(0), cursor.getString(1));
                }
                // If moveToNext stopped before the cursor reached past the last row, reading ended
                // early. The partial map is thrown away so callers never see an incomplete
                // configuration.
                if (!cursor.isAfterLast()) {
                    Log.w("ConfigurationContentLdr", "Cursor read incomplete (ContentProvider dead?), using default values");
                    Map map = Collections.emptyMap();
                    if (cursor != null) {
                        cursor.close();
                    }
                    return map;
                }
                if (cursor != null) {
                    cursor.close();
                }
                return result;
            }
            catch (Throwable throwable) {
                if (cursor != null) {
                    try {
                        cursor.close();
                    }
                    catch (Throwable throwable2) {
                        throwable.addSuppressed(throwable2);
                    }
                }
                throw throwable;
            }
        }
        catch (RemoteException remoteException) {
            // A RemoteException from the provider becomes an empty map, while other throwables
            // propagate. On every path that got a client, the finally block releases it, including
            // the early returns.
            Log.w("ConfigurationContentLdr", "ContentProvider query failed, using default values", remoteException);
            return Collections.emptyMap();
        }
        finally {
            contentProviderClient.release();
        }
    }
}
