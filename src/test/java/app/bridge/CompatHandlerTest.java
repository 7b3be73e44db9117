/*
 * Robolectric tests of CompatHandler, whose constructor argument (a kind number, a callback or
 * another object) selects the interface it acts as. Each test builds one form and checks where its
 * calls end up. Log output is read back through ShadowLog. Posted work runs only when a test idles
 * the main looper. RecordingCodec, Receiver and ConfigProvider replace platform pieces so their
 * effects can be read back.
 */
package app.bridge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.CursorWrapper;
import android.database.MatrixCursor;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.profileinstaller.ProfileInstallReceiver;

import boundary.BoundaryCast;
import callbacks.EventListener;
import collect.ArrayBackedList;
import com.google.android.gms.internal.measurement.a5_2;
import crypto.CryptoData;
import dispatch.ListenerEntry;
import events.EventDispatcher;
import manifest.Manifest;
import media.Format;
import media.ParserException;
import media.TrackGroup;
import messaging.MessageCallback;
import period.ChildPeriod;
import period.MergingPeriod;
import source.Loadable;
import source.TrackGroupList;
import stream.SourceInputStream;
import text.TimedCues;
import webapi.MessageListener;
import webapi.WebMessage;
import webapi.WorkerClient;
import webimpl.MessagePort;
import webimpl.ReplyProxy;

import java.io.ByteArrayInputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaCodec;

@RunWith(RobolectricTestRunner.class)
public class CompatHandlerTest {
    /**
     * Callback arguments are recorded here in order. JUnit makes a new instance for each test
     * method, so each test starts with this list empty.
     */
    private final List<Object> calls = new ArrayList<>();

    @Test
    public void providerResultsReachTheFactoryHandlers() {
        InvocationHandler inner = (p, m, a) -> "inner";
        // The factory proxy answers getSupportedFeatures with {"F"} and every other method with
        // inner. So each controller is expected to be a proxy over inner.
        CompatHandler handler = new CompatHandler(0, BoundaryCast.castTo(WebViewProviderFactoryBoundaryInterface.class,
            (p, m, a) -> m.getName().equals("getSupportedFeatures") ? new String[]{"F"} : inner));
        assertArrayEquals(new String[]{"F"}, handler.getProviderFeatures());
        for (Object result : new Object[]{handler.getProxyController(), handler.getServiceWorkerController(), handler.getStatics(),
                handler.getTracingController(), handler.getWebkitToCompatConverter(), handler.createWebView(null)}) {
            // toString on a proxy reaches its handler, and inner answers "inner" to any method,
            // which proves the result wraps inner.
            assertEquals("inner", result.toString());
        }
    }

    @Test
    public void featuresFollowTheCallbackRole() {
        // Only the kind matters here, so the callbacks are null; each kind reports its own feature
        // names.
        assertArrayEquals(new String[]{"SERVICE_WORKER_SHOULD_INTERCEPT_REQUEST"}, new CompatHandler(18, null).getSupportedFeatures());
        assertArrayEquals(new String[]{"WEB_MESSAGE_CALLBACK_ON_MESSAGE"}, new CompatHandler(19, null).getSupportedFeatures());
        assertArrayEquals(new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"}, new CompatHandler(20, null).getSupportedFeatures());
    }

    @Test
    public void workerRequestGetsTheClientsResponse() {
        WebResourceResponse response = new WebResourceResponse("text/plain", "UTF-8", null);
        // The client ignores the request, so null is enough. assertSame shows the exact response
        // object is passed through.
        assertSame(response, new CompatHandler(18, (WorkerClient)request -> response).shouldInterceptRequest(null));
    }

    @Test
    public void messageReachesTheCallbackOnlyWhenConverted() {
        InvocationHandler port = (p, m, a) -> null;
        InvocationHandler otherPort = (p, m, a) -> null;
        // The callback records the port first and the message second.
        CompatHandler handler = new CompatHandler(19, (MessageCallback)(to, message) -> this.calls.addAll(List.of(to, message)));
        // This handler answers getData with "hi" and any other method, getPorts included, with a
        // single port handler.
        handler.onMessage(port, (p, m, a) -> m.getName().equals("getData") ? "hi" : new InvocationHandler[]{otherPort});
        assertSame(port, ((MessagePort)this.calls.get(0)).boundaryHandler);
        WebMessage message = (WebMessage)this.calls.get(1);
        assertEquals("hi", message.data);
        assertSame(otherPort, message.ports[0].boundaryHandler);
        this.calls.clear();
        // Null data gives no converted message, so the callback must not run and calls stays
        // empty.
        handler.onMessage(port, (p, m, a) -> null);
        assertTrue(this.calls.isEmpty());
    }

    @Test
    public void postedMessageReachesTheListenerWithItsReplyProxy() {
        WebView view = new WebView(RuntimeEnvironment.getApplication());
        Uri origin = Uri.parse("https://example.org");
        // The reply handler answers any call by running the Callable in its first argument. A peer
        // request therefore returns a new ReplyProxy whose boundary is a proxy over this handler.
        InvocationHandler reply = (p, m, a) -> ((Callable<?>)a[0]).call();
        new CompatHandler(0, (MessageListener)(v, message, o, mainFrame, proxy) -> this.calls.addAll(List.of(v, message.data, o, mainFrame, proxy)))
            .onPostMessage(view, (p, m, a) -> m.getName().equals("getData") ? "hi" : new InvocationHandler[0], origin, true, reply);
        // The view, data, origin and main-frame flag must arrive unchanged.
        assertEquals(List.of(view, "hi", origin, true), this.calls.subList(0, 4));
        assertSame(reply, Proxy.getInvocationHandler(((ReplyProxy)this.calls.get(4)).boundary));
    }

    @Test
    public void audioSinkErrorIsLoggedAndDispatchedOnlyWithAHandler() {
        Exception error = new Exception("sink");
        // With a null Handler the error is only logged under MediaCodecAudioRenderer; the
        // listener, calls::add, gets nothing.
        new CompatHandler(new AudioRenderer(new EventDispatcher(null, this.calls::add))).onAudioSinkError(error);
        assertSame(error, ShadowLog.getLogsForTag("MediaCodecAudioRenderer").get(0).throwable);
        new CompatHandler(new AudioRenderer(new EventDispatcher(new Handler(Looper.getMainLooper()), this.calls::add))).onAudioSinkError(error);
        // With a Handler the delivery is posted, so nothing has arrived yet.
        assertTrue(this.calls.isEmpty());
        // Idling the main looper runs the posted delivery.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(error), this.calls);
        // One log entry per call, so there are two entries in all.
        assertEquals(2, ShadowLog.getLogsForTag("MediaCodecAudioRenderer").size());
    }

    @Test
    public void xmlIsReadIntoAManifest() throws Exception {
        // Kind 6 parses XML, and the Uri given is kept as the manifest's base URI.
        Manifest manifest = (Manifest)new CompatHandler(6).parseXml(Uri.parse("https://h/m.mpd"), source("<MPD a=\"1\"><P id=\"x\"><S/></P><P/></MPD>"));
        assertEquals("https://h/m.mpd", manifest.baseUri);
        assertEquals(Map.of("a", "1"), manifest.root.attributes);
        assertEquals(2, manifest.root.children.size());
        assertEquals(Map.of("id", "x"), manifest.root.children.get(0).attributes);
        // The self-closing S is the only child of the first P.
        assertEquals("S", manifest.root.children.get(0).children.get(0).name);
    }

    @Test(expected = ParserException.class)
    public void malformedXmlIsAParserException() throws Exception {
        // The P start tag is never closed, so the parse fails, and the test expects the failure to
        // be reported as ParserException.
        new CompatHandler(6).parseXml(Uri.parse("https://h/m.mpd"), source("<MPD><P></MPD>"));
    }

    private static SourceInputStream source(String xml) {
        // getBytes uses the default charset; this XML is ASCII, so any common default gives the
        // same bytes.
        return new SourceInputStream(new ByteArrayInputStream(xml.getBytes()));
    }

    /**
     * A shadow that records the arguments of MediaCodec's queue and parameter calls instead of
     * running a codec.
     */
    @Implements(MediaCodec.class)
    public static class RecordingCodec extends ShadowMediaCodec {
        /**
         * The list is static and never cleared, so it holds everything recorded since the class
         * loaded.
         */
        static final List<Object> queued = new ArrayList<>();

        @Implementation
        protected void native_queueInputBuffer(int index, int offset, int size, long timeUs, int flags) {
            queued.add(List.of(index, offset, size, timeUs, flags));
        }

        @Implementation
        protected void native_queueSecureInputBuffer(int index, int offset, MediaCodec.CryptoInfo info, long timeUs, int flags) {
            queued.add(List.of(index, offset, info, timeUs, flags));
        }

        /**
         * MediaCodec.setParameters(Bundle) passes its keys and values here as two parallel arrays.
         */
        @Implementation
        protected void setParameters(String[] keys, Object[] values) {
            queued.add(List.of(Arrays.asList(keys), Arrays.asList(values)));
        }
    }

    @Test
    @Config(shadows = RecordingCodec.class)
    public void codecGetsBuffersAtOffsetZeroAndTheParameters() throws Exception {
        // Kind 0 with a MediaCodec makes CompatHandler feed buffers to that codec.
        CompatHandler handler = new CompatHandler(0, MediaCodec.createDecoderByType("audio/mp4a-latm"));
        CryptoData crypto = new CryptoData();
        Bundle parameters = new Bundle();
        parameters.putInt("rate", 7);
        handler.queueBuffer(2, 100, 4, 5000L);
        handler.queueSecureBuffer(3, crypto, 6000L, 1);
        handler.applyParameters(parameters);
        // queueBuffer(2, 100, 4, 5000) arrives as index 2, offset 0, size 100, time 5000 and flags
        // 4. The secure call carries the CryptoData's own frameworkInfo. The Bundle arrives as
        // keys ["rate"] and values [7].
        assertEquals(List.of(List.of(2, 0, 100, 5000L, 4), List.of(3, 0, crypto.frameworkInfo, 6000L, 1), List.of(List.of("rate"), List.of(7))),
            RecordingCodec.queued);
    }

    /**
     * A profile-install receiver whose onReceive sets result 7 with data "done" through
     * CompatHandler.
     */
    public static class Receiver extends ProfileInstallReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            new CompatHandler(0, this).setResult(7, "done");
        }
    }

    @Test
    public void installResultIsLoggedAndSetOnTheBroadcast() {
        Context context = RuntimeEnvironment.getApplication();
        // Registers Receiver for the "profile" action so the ordered broadcast reaches it first.
        context.registerReceiver(new Receiver(), new IntentFilter("profile"), Context.RECEIVER_NOT_EXPORTED);
        // The final receiver of an ordered broadcast runs after all the others and sees the result
        // code they set.
        context.sendOrderedBroadcast(new Intent("profile"), null, new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                calls.add(getResultCode());
            }
        }, null, 0, null, null);
        // Broadcasts are delivered on the main looper, so idling it runs both receivers.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(7), this.calls);
        assertEquals("Result 7: done", ShadowLog.getLogsForTag("ProfileInstaller").get(0).msg);
    }

    private static TimedCues cues(String cue, long startUs, long endUs) {
        // Wraps one cue string in a single-element ArrayBackedList.
        return new TimedCues(new ArrayBackedList<>(cue), startUs, endUs);
    }

    @Test
    public void cueListGivesCuesAndChangeTimes() throws Exception {
        // Kind 9 makes the cue list.
        CompatHandler list = new CompatHandler(9);
        // Every addSample result in both cue tests fits this reading: the result is true when the
        // cues shown at the given time change. At time 2, the set starting at 0 changes them; the
        // set starting at 10 does not.
        assertTrue(list.addSample(cues("a", 0, 4), 2));
        assertFalse(list.addSample(cues("b", 10, -9223372036854775807L), 2));
        // At 2 the first set shows. At 5 nothing shows, because that set ended at 4. At 99 the
        // open-ended set from 10 shows.
        assertEquals(List.of("a"), list.getCueAt(2));
        assertEquals(List.of(), list.getCueAt(5));
        assertEquals(List.of("b"), list.getCueAt(99));
        // The next start or end after the time: 4 after 2, 10 after 5, and Long.MIN_VALUE when
        // none follows 10.
        assertEquals(4, list.nextSampleTime(2));
        assertEquals(10, list.nextSampleTime(5));
        assertEquals(Long.MIN_VALUE, list.nextSampleTime(10));
        // The latest start or end at or before the time: 0 at 3, 4 at 6 and 10 at 12. Before any
        // entry, the open-time constant is returned.
        assertEquals(-9223372036854775807L, list.getSyncFrameTime(-1));
        assertEquals(0, list.getSyncFrameTime(3));
        assertEquals(4, list.getSyncFrameTime(6));
        assertEquals(10, list.getSyncFrameTime(12));
        // The first set ended at 4, before 5, so it is dropped and the next change after 2 becomes
        // 10.
        list.discardBefore(5);
        assertEquals(10, list.nextSampleTime(2));
        list.clear();
        // After clear there is no next change.
        assertEquals(Long.MIN_VALUE, list.nextSampleTime(2));
    }

    @Test
    public void cueListOrderAndRefusals() throws Exception {
        CompatHandler list = new CompatHandler(9);
        // Two sets start at 0. Only b shows at 1, so the later one is expected to replace the
        // earlier.
        assertTrue(list.addSample(cues("a", 0, -9223372036854775807L), 0));
        assertTrue(list.addSample(cues("b", 0, -9223372036854775807L), 0));
        assertTrue(list.addSample(cues("c", 5, -9223372036854775807L), 6));
        assertEquals(List.of("b"), list.getCueAt(1));
        // d starts at 3, before c at 5, which shows at 6. Adding d is expected to return false and
        // leave c showing at 6.
        assertFalse(list.addSample(cues("d", 3, -9223372036854775807L), 6));
        assertEquals(List.of("c"), list.getCueAt(6));
        // A start equal to the open-time constant is expected to throw IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> list.addSample(cues("e", -9223372036854775807L, 1), 0));
    }

    @Test
    public void mergingPeriodIsPreparedAfterTheLastChild() {
        ChildPeriod first = new ChildPeriod();
        ChildPeriod second = new ChildPeriod();
        TrackGroup[] groups = {new TrackGroup(new Format("audio/aac")), new TrackGroup(), new TrackGroup()};
        MergingPeriod period = new MergingPeriod(new MergingPeriod.Callback() {
            @Override
            public void onContinueLoading(Loadable loadable) {
                calls.add(loadable);
            }

            @Override
            public void onPrepared(MergingPeriod prepared) {
                calls.add(prepared.trackGroups);
            }
        }, first, second);
        // CompatHandler around the period acts as its children's LoadingCallback and rebuilds the
        // merged track groups.
        CompatHandler handler = new CompatHandler(period);
        // A child's request is forwarded to the period's callback, carrying the period instead of
        // the child.
        handler.onContinueLoading(first);
        assertEquals(List.of(period), this.calls);
        first.trackGroups = new TrackGroupList(groups[0]);
        // The second child is still unprepared, so no onPrepared is expected and calls holds one
        // entry.
        handler.rebuildTrackGroups();
        assertEquals(1, this.calls.size());
        second.trackGroups = new TrackGroupList(groups[1], groups[2]);
        // After the last child, the merged list holds 1 + 2 = 3 groups in child order, and
        // onPrepared receives that same list.
        handler.rebuildTrackGroups();
        assertSame(period.trackGroups, this.calls.get(1));
        assertEquals(3, period.trackGroups.length);
        for (int i = 0; i < 3; ++i) {
            assertSame(groups[i], period.trackGroups.get(i));
        }
    }

    @Test(expected = IllegalStateException.class)
    public void mergingPeriodRefusesAChildNotPrepared() {
        // The callback is null because the rebuild must throw IllegalStateException before
        // reaching it.
        new CompatHandler(new MergingPeriod(null, new ChildPeriod())).rebuildTrackGroups();
    }

    @Test
    public void removeListenerReleasesEveryEntryOfThatListenerOnly() throws Exception {
        // The anonymous listeners keep Object's equals, so entries match by the listener object
        // itself.
        EventListener removed = new EventListener() {};
        ListenerEntry kept = new ListenerEntry(new EventListener() {});
        List<ListenerEntry> entries = List.of(new ListenerEntry(removed), kept, new ListenerEntry(removed));
        // Kind 11 backs the delegate with a CopyOnWriteArrayList of ListenerEntry, which the test
        // fills directly.
        CompatHandler handler = new CompatHandler(11);
        ((CopyOnWriteArrayList<ListenerEntry>)handler.delegate).addAll(entries);
        // Both entries of removed are dropped and marked released; the other listener's entry
        // stays, with its flag still false.
        handler.removeListener(removed);
        assertEquals(List.of(kept), handler.delegate);
        assertTrue(entries.get(0).released && entries.get(2).released && !kept.released);
    }

    @Test
    public void imageSupportFollowsTheType() {
        CompatHandler handler = new CompatHandler();
        // The type doubles as the failure message. These four types are expected to give 4, GIF 1,
        // and non-image or null types 0.
        for (String type : new String[]{"image/jpeg", "image/png", "image/heif", "image/avif"}) {
            assertEquals(type, 4, handler.getImageFormatSupport(new Format(type)));
        }
        assertEquals(1, handler.getImageFormatSupport(new Format("image/gif")));
        assertEquals(0, handler.getImageFormatSupport(new Format("video/mp4")));
        assertEquals(0, handler.getImageFormatSupport(new Format(null)));
    }

    /**
     * A content provider that the test registers under an authority. query returns the static
     * rows, or throws RemoteException when rows is null.
     */
    public static class ConfigProvider extends ContentProvider {
        static Cursor rows;

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            if (rows == null) {
                // RemoteException is checked and query declares none, so raise throws it
                // unchecked. RuntimeException as the type argument satisfies the compiler.
                CompatHandlerTest.<RuntimeException>raise(new RemoteException("dead"));
            }
            return rows;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void raise(Throwable throwable) throws T {
        // The cast is erased at runtime, so any Throwable is thrown as it is.
        throw (T)throwable;
    }

    private static Object load(String authority, Cursor rows) {
        // rows is static, so it must be set before each load; the provider reads it at query time.
        ConfigProvider.rows = rows;
        return new CompatHandler(0, new a5_2(RuntimeEnvironment.getApplication().getContentResolver(),
            Uri.parse("content://" + authority + "/flags"))).loadConfiguration();
    }

    private static MatrixCursor rows() {
        // The columns come from the loader's column array, key then value.
        MatrixCursor rows = new MatrixCursor(a5_2.i);
        rows.addRow(new Object[]{"mode", "fast"});
        rows.addRow(new Object[]{"size", "3"});
        return rows;
    }

    @Test
    public void configurationIsReadFromTheProviderOrLeftEmpty() {
        // Registers ConfigProvider under the authority "config".
        Robolectric.setupContentProvider(ConfigProvider.class, "config");
        assertEquals(Map.of("mode", "fast", "size", "3"), load("config", rows()));
        // moveToNext succeeds only before the first row, so reading stops after one row. An empty
        // map is expected, not a partial one.
        assertEquals(Map.of(), load("config", new CursorWrapper(rows()) {
            @Override
            public boolean moveToNext() {
                return getPosition() < 0 && super.moveToNext();
            }
        }));
        // A cursor with no rows gives an empty map.
        assertEquals(Map.of(), load("config", new MatrixCursor(a5_2.i)));
        // Null rows make query throw RemoteException, and the load still gives an empty map.
        assertEquals(Map.of(), load("config", null));
        // No provider serves the authority "none", so the result is empty.
        assertEquals(Map.of(), load("none", rows()));
    }
}
