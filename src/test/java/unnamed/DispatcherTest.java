/*
 * Tests many unrelated behaviours that Dispatcher provides through its constructor overloads and
 * trailing byte. They cover thread checks, session marker files, startup initializer ordering, a
 * retrying loader, profile caching and broadcasts, accessibility actions, audio routing, camera
 * zoom and support queries, task queues, notification display, event channels, engine defaults,
 * secure storage, key recovery, request building, extractor sniffing, a file-backed store and
 * login responses. Work posted to the main looper is run by idling it by hand, through idleUntil
 * where it arrives from other threads. Storage calls go through storageCall, which enqueues one
 * call and waits for its reply.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;
import org.robolectric.RuntimeEnvironment;
import com.google.firebase.messaging.FirebaseMessagingService;
import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.view.FlutterCallbackInformation;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import javax.crypto.spec.SecretKeySpec;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DispatcherTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * The Robolectric application, which supplies system services, preferences and receivers.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Static because the startup code, not the test, creates the components, and they report the
     * order in which they ran here.
     */
    static final List<String> created = new ArrayList<>();

    public static class CompA implements StartupComponent {
        public Object create(Context c) { created.add("A"); return "a"; }
        public List dependencies() { return Collections.emptyList(); }
    }

    /**
     * Depends on CompA, so A must be created before B.
     */
    public static class CompB implements StartupComponent {
        public Object create(Context c) { created.add("B"); return "b"; }
        public List dependencies() { return Collections.singletonList(CompA.class); }
    }

    /**
     * Depends on itself, which triggers the cycle check.
     */
    public static class Cycle implements StartupComponent {
        public Object create(Context c) { return null; }
        public List dependencies() { return Collections.singletonList(Cycle.class); }
    }

    @Test
    public void threadAssertionsOnlyLog() throws Exception {
        // Lets debug messages under the tag used by the thread checks reach the recorded log.
        ShadowLog.setLoggable("FirebaseCrashlytics", Log.DEBUG);
        Dispatcher.assertBackgroundThread();
        // Both checks log when they are called on the test thread.
        Dispatcher.assertBlockingThread();
        // A thread with the background pool's name runs the background check a third time; only
        // two messages are expected across the three calls.
        Thread worker = new Thread(Dispatcher::assertBackgroundThread, "Firebase Background Thread #0");
        worker.start();
        worker.join();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("FirebaseCrashlytics");
        assertEquals(2, logs.size());
        // The first message names the thread that broke the rule.
        assertEquals("Must be called on a background thread, was called on " + Thread.currentThread().getName() + ".", logs.get(0).msg);
    }

    @Test
    public void persistSessionIdCreatesMarkerFile() throws Exception {
        SessionFileStore store = new SessionFileStore(tmp.getRoot());
        // With quality id q1, the session directory s1 gets a marker file aqs.q1.
        Dispatcher.persistSessionId(store, "s1", "q1");
        // With a null quality id nothing is written, not even the directory s2.
        Dispatcher.persistSessionId(store, "s2", null);
        assertTrue(new File(tmp.getRoot(), "s1/aqs.q1").exists());
        assertFalse(new File(tmp.getRoot(), "s2").exists());
    }

    @Test
    public void startupInitializesDependenciesFirstOnce() {
        Dispatcher startup = Dispatcher.getInstance(app);
        Bundle metadata = new Bundle();
        metadata.putString(CompB.class.getName(), "androidx.startup");
        metadata.putString("ignored", "other");
        // Only metadata entries whose value is androidx.startup count as initializers. CompB pulls
        // in CompA first, giving the order A, B.
        startup.discoverInitializers(metadata);
        assertEquals(Arrays.asList("A", "B"), created);
        // A second initialize returns the cached b without creating anything, so created still
        // holds two entries.
        assertEquals("b", startup.initialize(CompB.class, new java.util.HashSet()));
        assertEquals(2, created.size());
        // Initializing a class that depends on itself raises StartupError.
        assertThrows(StartupError.class, () -> startup.initialize(Cycle.class, new java.util.HashSet()));
    }

    /**
     * Polls up to 500 times with 10 ms sleeps, about five seconds, and idles the main looper each
     * round so callbacks posted there run. On timeout it returns quietly and leaves the caller's
     * assertion to fail.
     */
    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void loaderRethrowsPastRetryCountAndReleases() throws Exception {
        Dispatcher loader = new Dispatcher("test");
        LoadJob failing = new LoadJob() {
            public void load() throws IOException { throw new IOException("boom"); }
            public void cancelLoad() {}
        };
        LoadCallback callback = new LoadCallback() {
            public void onSuccess(LoadResult r) {}
            public void onFailure(Throwable t) {}
            // Each load error is answered with LoadErrorAction(0, 60_000L), so the IOException is
            // counted but not turned into the loader's fatal error.
            public LoadErrorAction onLoadError(LoadJob job, IOException e, int count) { return new LoadErrorAction(0, 60_000L); }
        };
        // The last argument, 0 here, is the error count that rethrowPending lets pass before it
        // throws.
        loader.start(failing, callback, 0);
        assertTrue(loader.isStarted());
        LoadTask task = (LoadTask) loader.second;
        idleUntil(() -> task.errorCount > 0);
        // Once errorCount exceeds 0, rethrowPending rethrows the stored boom while hasError stays
        // false.
        IOException thrown = assertThrows(IOException.class, loader::rethrowPending);
        assertEquals("boom", thrown.getMessage());
        assertFalse(loader.hasError());
        // Stopping clears the started state so that a new load can begin.
        loader.stopLoading();
        assertFalse(loader.isStarted());
        // An unchecked exception is fatal even with a count of 5: it sets the error and the loader
        // stops.
        loader.start(new LoadJob() {
            public void load() { throw new IllegalStateException("fatal"); }
            public void cancelLoad() {}
        }, callback, 5);
        idleUntil(loader::hasError);
        assertFalse(loader.isStarted());
        // The fatal error comes back wrapped in an IOException whose message is the cause's
        // toString.
        assertEquals("java.lang.IllegalStateException: fatal", assertThrows(IOException.class, loader::rethrowPending).getMessage());
        CountDownLatch released = new CountDownLatch(1);
        // The latch lets the test wait until shutdown calls the release callback.
        loader.shutdown(released::countDown);
        assertTrue(released.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void setCurrentProfileCachesAndBroadcastsChanges() {
        SharedPreferences prefs = app.getSharedPreferences("profile", 0);
        List<Intent> sent = new ArrayList<>();
        // Broadcasts go into sent instead of being delivered, and the profile cache is backed by
        // prefs.
        Dispatcher manager = new Dispatcher(sent::add, new ProfileStore(prefs));
        UserProfile profile = new UserProfile("7", "Ann", null, "Lee", "Ann Lee", null, null);
        manager.setCurrentProfile(profile, true);
        // An equal profile is not a change, so the two calls send only one broadcast.
        manager.setCurrentProfile(new UserProfile("7", "Ann", null, "Lee", "Ann Lee", null, null), true);
        assertEquals(1, sent.size());
        assertTrue(prefs.getString("com.facebook.ProfileManager.CachedProfile", "").contains("\"id\":\"7\""));
        // Clearing the profile broadcasts again with the old profile as an extra and removes the
        // cached entry.
        manager.setCurrentProfile(null, true);
        assertEquals(2, sent.size());
        assertEquals(profile, sent.get(1).getParcelableExtra("com.facebook.sdk.EXTRA_OLD_PROFILE"));
        assertFalse(prefs.contains("com.facebook.ProfileManager.CachedProfile"));
    }

    @Test
    public void semanticsActionsGoToTheEngine() {
        List<Object> seen = new ArrayList<>();
        // The engine override only records its arguments, so no native engine is needed.
        FlutterJNI jni = new FlutterJNI() {
            @Override
            public void dispatchSemanticsAction(int nodeId, NodeAction action, Object args) {
                seen.addAll(Arrays.asList(nodeId, action, args));
            }
        };
        Map<String, Object> handlers = new HashMap<>();
        // Creating the dispatcher registers a TaggedListener under flutter/accessibility.
        Dispatcher accessibility = new Dispatcher(handlers::put, jni);
        assertTrue(handlers.get("flutter/accessibility") instanceof TaggedListener);
        NodeAction tap = new NodeAction(1);
        accessibility.dispatchSemanticsAction(3, tap);
        accessibility.dispatchSemanticsActionWithArgs(4, tap, "x");
        // The form without arguments sends null as args.
        assertEquals(Arrays.asList(3, tap, null, 4, tap, "x"), seen);
    }

    @Test
    public void applyAudioSettingsRestoresSavedState() {
        AudioManager audio = app.getSystemService(AudioManager.class);
        Dispatcher session = new Dispatcher(app, new Handler(Looper.getMainLooper()), (byte) 1);
        // The audio manager starts in communication mode with the speaker on.
        audio.setMode(AudioManager.MODE_IN_COMMUNICATION);
        audio.setSpeakerphoneOn(true);
        // Applying the settings puts back normal mode, turns the speaker off and abandons audio
        // focus.
        session.applyAudioSettings(new AudioRouteConfig(true, 3, true));
        assertEquals(AudioManager.MODE_NORMAL, audio.getMode());
        assertFalse(audio.isSpeakerphoneOn());
        assertNotNull(shadowOf(audio).getLastAbandonedAudioFocusListener());
    }

    @Test
    public void stopUnregistersTheRouteWatcher() {
        Dispatcher session = new Dispatcher(app, new Handler(Looper.getMainLooper()), (byte) 1);
        // second holds the session's route watcher.
        AudioRouteWatcher watcher = (AudioRouteWatcher) session.second;
        // The receiver and the device callback are set up by hand, so stop has something to undo.
        app.registerReceiver(watcher, new IntentFilter(Intent.ACTION_HEADSET_PLUG));
        watcher.receiverRegistered = true;
        watcher.deviceCallback = new AudioDeviceListener(watcher);
        // Stopping clears the watcher reference, drops the device callback and unregisters the
        // receiver.
        session.stop();
        assertNull(session.second);
        assertNull(watcher.deviceCallback);
        assertFalse(watcher.receiverRegistered);
        assertTrue(shadowOf(app).getRegisteredReceivers().stream().noneMatch(w -> w.getBroadcastReceiver() == watcher));
    }

    @Test
    public void zoomCropsTheCentreOfTheActiveArray() {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(characteristics).set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, 4000, 3000));
        // A max digital zoom of 0 is reported as ratio 1.
        shadowOf(characteristics).set(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, 0f);
        Dispatcher zoom = new Dispatcher(new CameraInfoHolder(new CameraPropertiesImpl("0", characteristics)));
        assertEquals(1f, zoom.getMaxZoomRatio(), 0f);
        // Before any zoom, the crop region is the whole 4000×3000 active array.
        assertEquals(new Rect(0, 0, 4000, 3000), zoom.getCropRegion());
        RequestOptions options = new RequestOptions();
        RequestUpdate update = zoom.applyZoom(2f, options);
        // Zoom 2 keeps the centre half of each side: width 4000/2 = 2000 from x 1000 to 3000, and
        // height 3000/2 = 1500 from y 750 to 2250.
        assertEquals(new Rect(1000, 750, 3000, 2250), update.parameters.get(CaptureRequest.SCALER_CROP_REGION));
        assertEquals(new Rect(1000, 750, 3000, 2250), zoom.getCropRegion());
        // The crop request carries no parameters here, even though a crop region is stored.
        assertTrue(zoom.getCropRegionRequest(options).parameters.isEmpty());
        // Zoom 0 gives back the whole active array.
        assertEquals(new Rect(0, 0, 4000, 3000), zoom.applyZoom(0f, options).parameters.get(CaptureRequest.SCALER_CROP_REGION));
    }

    @Test
    public void isSupportedAsksTheActiveBackend() {
        SessionSpec spec = new SessionSpec(Collections.emptyList(), Collections.emptyMap());
        // The backend answers 1 only for the exact spec object and 2 for an equal but distinct
        // one, so the results show that the spec is passed through as it was.
        Camera2Backend backend = new Camera2Backend() {
            public Object querySupport(SessionSpec config, Continuation<Object> c) { return new SupportResult(config == spec ? 1 : 2); }
        };
        CameraDevices devices = new CameraDevices(() -> new CameraBackends(Collections.emptyMap(), backend), new GraphConfig());
        CameraPropertiesImpl properties = new CameraPropertiesImpl("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        Dispatcher camera = new Dispatcher((byte) 7, properties, null, devices, false);
        assertTrue(camera.isSupported(spec));
        assertFalse(camera.isSupported(new SessionSpec(Collections.emptyList(), Collections.emptyMap())));
    }

    @Test
    public void dartCallbackToString() {
        // toString builds its text from the bundle path and from the callback's library and
        // function names.
        Dispatcher callback = new Dispatcher((byte) 15, null, "/bundle", new FlutterCallbackInformation("main", "lib/a.dart"), false);
        assertEquals("DartCallback( bundle path: /bundle, library path: lib/a.dart, function: main )", callback.toString());
    }

    @Test
    public void removeTaskDecrementsItsQueue() {
        WorkRunner runner = new WorkRunner();
        TaskGroup group = new TaskGroup();
        // Runnable::run makes the queue run its work inline.
        WorkQueue queue = new WorkQueue(Runnable::run);
        queue.activeCount = 2;
        runner.queues.put(group, queue);
        Dispatcher tasks = new Dispatcher(runner, group);
        TaskHandle handle = new TaskHandle();
        ((HashMap) tasks.first).put(handle, group);
        // removeTask finds the queue for the handle's group and lowers activeCount from 2 to 1.
        tasks.removeTask(handle);
        assertEquals(1, queue.activeCount);
        // Removing the same handle a second time throws NullPointerException.
        assertThrows(NullPointerException.class, () -> tasks.removeTask(handle));
    }

    @Test
    public void displayNotificationPostsUnlessNoUiOrForeground() throws Exception {
        FirebaseMessagingService service = Robolectric.setupService(FirebaseMessagingService.class);
        // A real 4×4 PNG gives the notification an image to load as its large icon and big
        // picture.
        File image = tmp.newFile("i.png");
        try (OutputStream out = new java.io.FileOutputStream(image)) {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        Bundle data = new Bundle();
        data.putString("gcm.n.title", "Hi");
        data.putString("gcm.n.tag", "t");
        data.putString("gcm.n.image", image.toURI().toString());
        Dispatcher display = new Dispatcher(service, new MessageParams(data), java.util.concurrent.Executors.newSingleThreadExecutor());
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo("p", android.os.Process.myPid(), null);
        // Importance 100 puts the app in the foreground, so displayNotification returns false.
        info.importance = 100;
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(Collections.singletonList(info));
        assertFalse(display.displayNotification());
        // Importance 400 is a background process, so the notification is posted under tag t and id
        // 0.
        info.importance = 400;
        assertTrue(display.displayNotification());
        android.app.NotificationManager manager = app.getSystemService(android.app.NotificationManager.class);
        android.app.Notification posted = shadowOf(manager).getNotification("t", 0);
        assertEquals("Hi", posted.extras.getCharSequence("android.title").toString());
        assertNotNull(posted.getLargeIcon());
        assertEquals(android.app.Notification.BigPictureStyle.class.getName(), posted.extras.getString("android.template"));
        // With gcm.n.noui set, the call still returns true but posts nothing under the new tag u.
        data.putString("gcm.n.noui", "1");
        data.putString("gcm.n.tag", "u");
        assertTrue(display.displayNotification());
        assertNull(shadowOf(manager).getNotification("u", 0));
    }

    /**
     * Encodes a JSON method call as UTF-8 bytes for the channel handler.
     */
    private static ByteBuffer call(String json) {
        return ByteBuffer.wrap(json.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * A null reply stays null, so calls that got no answer show up in the list.
     */
    private static String text(ByteBuffer buffer) {
        return buffer == null ? null : StandardCharsets.UTF_8.decode(buffer).toString();
    }

    @Test
    public void eventChannelListensAndCancels() {
        AtomicReference<SemanticsActionSink> handler = new AtomicReference<>();
        List<String> out = new ArrayList<>();
        MessageChannelHost host = new MessageChannelHost() {
            public void setMessageHandler(String channel, SemanticsActionSink h) { handler.set(h); }
            public void send(String channel, ByteBuffer message) { out.add(channel + text(message)); }
        };
        AtomicReference<EventSinkBase> sink = new AtomicReference<>();
        // The channel registers its handler with host only after a stream handler is set.
        Dispatcher channel = new Dispatcher(host, "events");
        channel.setStreamHandler(new EventStreamHandler() {
            public void onListen(Object arguments, EventSinkBase s) { sink.set(s); }
            public void onCancel() {}
        });
        // listen replies with a success envelope [null], and the sink then sends e1 on the channel
        // as ["e1"].
        handler.get().onMethodCall(call("{\"method\":\"listen\"}"), r -> out.add(text(r)));
        sink.get().success("e1");
        handler.get().onMethodCall(call("{\"method\":\"cancel\"}"), r -> out.add(text(r)));
        // The first cancel succeeds, but the second finds no active stream and replies with an
        // error envelope.
        handler.get().onMethodCall(call("{\"method\":\"cancel\"}"), r -> out.add(text(r)));
        // An unknown method gets a null reply.
        handler.get().onMethodCall(call("{\"method\":\"other\"}"), r -> out.add(text(r)));
        // An event sent after cancel is dropped.
        sink.get().success("late");
        assertEquals(Arrays.asList("[null]", "events[\"e1\"]", "[null]", "[\"error\",\"No active stream to cancel\",null]", null), out);
        // Removing the stream handler also removes the message handler from host.
        channel.setStreamHandler(null);
        assertNull(handler.get());
    }

    @Test
    public void engineHoldersUseDefaults() {
        // With nulls, the paths fall back to libapp.so and flutter_assets.
        Dispatcher paths = new Dispatcher(null, null, "snap");
        assertEquals("libapp.so", paths.first);
        assertEquals("flutter_assets", paths.second);
        // createDefault returns one shared instance, and its executor is the loader's.
        Dispatcher loader = Dispatcher.createDefault();
        assertSame(loader, Dispatcher.createDefault());
        assertSame(loader.third, ((EngineLoader) loader.first).executor);
    }

    /**
     * Queues one method call on the store and waits up to 20 seconds for its reply. Errors are
     * reduced to error:code so that tests can compare them.
     */
    private static Object storageCall(SecureStore store, StorageOptions options, String method, Object args) throws Exception {
        Object[] answer = new Object[1];
        CountDownLatch done = new CountDownLatch(1);
        MethodResult result = new MethodResult() {
            public void success(Object r) { answer[0] = r; done.countDown(); }
            public void error(String code, String message, Object details) { answer[0] = "error:" + code; done.countDown(); }
            public void notImplemented() { answer[0] = "notImplemented"; done.countDown(); }
        };
        store.enqueue(new Dispatcher(new PendingCall(new MethodInvocation(method, args), result), store, options, (byte) 3), false);
        assertTrue(done.await(20, TimeUnit.SECONDS));
        return answer[0];
    }

    /**
     * Builds the key and value argument map that the storage methods read.
     */
    private static Map<String, Object> key(String key, String value) {
        Map<String, Object> args = new HashMap<>();
        args.put("key", key);
        args.put("value", value);
        return args;
    }

    @Test
    public void secureStorageMethodCalls() throws Exception {
        StorageOptions options = new StorageOptions("store", "alias", false, false);
        SecureStore store = new SecureStore(app, options);
        assertNull(storageCall(store, options, "write", key("k", "v")));
        assertEquals("v", storageCall(store, options, "read", key("k", null)));
        assertNull(storageCall(store, options, "read", key("none", null)));
        assertEquals(true, storageCall(store, options, "containsKey", key("k", null)));
        assertEquals(Collections.singletonMap("k", "v"), storageCall(store, options, "readAll", null));
        // Writing a null value fails with a null error code.
        assertEquals("error:null", storageCall(store, options, "write", key("k", null)));
        assertNull(storageCall(store, options, "delete", key("k", null)));
        assertEquals(false, storageCall(store, options, "isDeviceSecure", null));
        assertEquals("notImplemented", storageCall(store, options, "nope", null));
        // A non-map argument is caught and reported with the code Exception encountered.
        assertEquals("error:Exception encountered", storageCall(store, options, "delete", "not a map"));
        // With the last option on, a failing call resets the data instead of reporting an error.
        StorageOptions resetting = new StorageOptions("store", "alias", false, true);
        assertNull(storageCall(store, resetting, "write", key("k", "v")));
        // Delete with a bad argument answers Data has been reset, and the preferences are empty
        // afterwards.
        assertEquals("Data has been reset", storageCall(store, resetting, "delete", "not a map"));
        assertTrue(store.preferences.getAll().isEmpty());
    }

    private static MethodResult recorder(List<Object> answers) {
        return new MethodResult() {
            public void success(Object r) { answers.add(r); }
            public void error(String code, String message, Object details) { answers.add(code + ": " + details); }
            public void notImplemented() {}
        };
    }

    @Test
    public void readDecryptsAndRetriesOnce() throws Exception {
        SecureStore store = new SecureStore(app, new StorageOptions("read", "alias", false, false));
        ValueCipher cipher = new ValueCipher(new SecretKeySpec(new byte[16], "AES"));
        // bad holds a value this cipher cannot decrypt, as the AEADBadTagException below shows.
        store.preferences.edit().putString("k", Base64.encodeToString(cipher.encrypt("v".getBytes()), 0)).putString("bad", "AAAAAAAAAAAAAAAAAAAAAAAA").commit();
        SharedPreferences real = store.preferences;
        int[] reads = {0};
        // The first read of "k" sees a corrupt value, so only the retry can deliver "v".
        store.preferences = (SharedPreferences) java.lang.reflect.Proxy.newProxyInstance(SharedPreferences.class.getClassLoader(), new Class[] {SharedPreferences.class},
                (proxy, m, a) -> "getString".equals(m.getName()) && "k".equals(a[0]) && reads[0]++ == 0 ? "AAAAAAAAAAAAAAAAAAAAAAAA" : m.invoke(real, a));
        List<Object> answers = new ArrayList<>();
        MethodResult result = recorder(answers);
        Dispatcher owner = new Dispatcher(new PendingCall(new MethodInvocation("read", null), result), store, null, (byte) 3);
        for (String k : new String[] {"k", "missing", "bad"}) {
            // Each read runs through its own handler tied to the owner's result, so the answers
            // come back in the order k, missing, bad.
            new Dispatcher(store, new TaggedListener(owner, (byte) 24), k, (byte) 25).onMessage(cipher);
        }
        assertEquals("v", answers.get(0));
        assertNull(answers.get(1));
        assertTrue(((String) answers.get(2)).startsWith("Exception encountered: javax.crypto.AEADBadTagException"));
        // Two reads: the corrupt first read and the retry.
        assertEquals(2, reads[0]);
        // The failed first read of k is logged under the storage tag.
        assertEquals("read failed for k", ShadowLog.getLogsForTag("FlutterSecureStorage").get(0).msg);
    }

    @Test
    public void keyRecoveryMovesTheWrappedKeyThenMigrates() throws Exception {
        StorageOptions options = new StorageOptions("ns", "alias", true, false);
        // source is the same options without the namespace, and the old key was wrapped under it.
        StorageOptions source = options.withoutNamespace();
        Key aes = new SecretKeySpec(new byte[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16}, "AES");
        String name = "AESVGhpcyBpcyB0aGUga2V5IGZvciBhIHNlY3VyZSBzdG9yYWdlIEFFUyBLZXkK";
        // The AES key is wrapped with the RSA OAEP cipher and stored in the key storage file under
        // the name the store looks up.
        byte[] wrapped = KeyAlgorithm.RSA_ECB_OAEPwithSHA_256andMGF1Padding.keyCipher.create(app, source).wrap(aes);
        app.getSharedPreferences("FlutterSecureKeyStorage", 0).edit().putString(name, Base64.encodeToString(wrapped, 0)).commit();
        String data = Base64.encodeToString(new ValueCipher(aes).encrypt("v".getBytes()), 0);
        // The encrypted value for k is stored under a prefixed entry name in the ns file.
        app.getSharedPreferences("ns", 0).edit().putString("VGhpcyBpcyB0aGUgcHJlZml4IGZvciBhIHNlY3VyZSBzdG9yYWdlCg_k", data).commit();
        SecureStore store = new SecureStore(app, options);
        // Clearing preferences means only the recovery step can set them again.
        store.preferences = null;
        List<Object> answers = new ArrayList<>();
        MethodResult result = recorder(answers);
        Dispatcher next = new Dispatcher(new PendingCall(new MethodInvocation("containsKey", key("k", null)), result), store, options, (byte) 3);
        // Recovery moves the key and switches the store to the ns preferences before it runs the
        // queued containsKey call, which answers true.
        new Dispatcher(store, options, next, (byte) 26).onMessage(null);
        assertSame(app.getSharedPreferences("ns", 0), store.preferences);
        assertEquals(Collections.singletonList(true), answers);
        // The store then reads with the key moved into its own key store.
        assertEquals("v", storageCall(store, options, "read", key("k", null)));
    }

    @Test
    public void preferencesHandOffPassesErrorsOn() throws Exception {
        SecureStore store = new SecureStore(app, new StorageOptions("a", "alias", false, false));
        SharedPreferences other = app.getSharedPreferences("b", 0);
        List<Object> answers = new ArrayList<>();
        MethodResult result = recorder(answers);
        Dispatcher next = new Dispatcher(new PendingCall(new MethodInvocation("isDeviceSecure", null), result), store, null, (byte) 3);
        // The hand-off sets the store's preferences to other and then runs the next call,
        // isDeviceSecure, which answers false.
        Dispatcher handOff = new Dispatcher(store, other, next, (byte) 27);
        handOff.onMessage(null);
        assertSame(other, store.preferences);
        // An error given to the hand-off is reported on the same result with the exception text.
        handOff.onError(new Exception("x"));
        assertEquals(Arrays.asList(false, "Exception encountered: java.lang.Exception: x"), answers);
    }

    @Test
    public void backendRequestBuilderRequiresNameAndPriority() {
        Dispatcher builder = new Dispatcher((byte) 9);
        // Every missing required field is named in one message.
        IllegalStateException missing = assertThrows(IllegalStateException.class, builder::build);
        assertEquals("Missing required properties: backendName priority", missing.getMessage());
        // The setters reject null at once.
        assertThrows(NullPointerException.class, () -> builder.setBackendName(null));
        assertThrows(NullPointerException.class, () -> builder.setPriority(null));
        builder.setBackendName("cct");
        builder.setPriority(SendPriority.HIGHEST);
        // Extras are optional; the given bytes are kept as they are.
        builder.setExtras(new byte[] {1});
        BackendRequest request = builder.build();
        assertEquals("cct", request.backendName);
        assertEquals(SendPriority.HIGHEST, request.priority);
        assertArrayEquals(new byte[] {1}, request.extras);
    }

    static class Yes implements ContainerParser {
        boolean initialized;
        /**
         * Peeks 2 bytes and accepts the stream.
         */
        public boolean sniff(StreamInput input) throws IOException { input.peekFully(new byte[2], 0, 2); return true; }
        public Object sniffFailureDetails() { return "none"; }
        public void init(OutputSink output) { initialized = true; }
    }

    static class No implements ContainerParser {
        /**
         * Peeks 1 byte and declines, giving not mine as its failure detail.
         */
        public boolean sniff(StreamInput input) throws IOException { input.peekFully(new byte[1], 0, 1); return false; }
        public Object sniffFailureDetails() { return "not mine"; }
        public void init(OutputSink output) {}
    }

    @Test
    public void selectExtractorKeepsTheFirstParserThatSniffs() throws Exception {
        Yes yes = new Yes();
        // The reader reports every read as filled to the requested length.
        DataReader reader = (b, off, len) -> len;
        Dispatcher extractors = new Dispatcher((ParserFactory) (uri, headers) -> new ContainerParser[] {new No(), yes}, (byte) 8);
        // Before any selection the position is -1.
        assertEquals(-1L, extractors.getPosition());
        // No declines and yes accepts, so yes is kept and initialized, and the position becomes
        // the 5 passed in.
        extractors.selectExtractor(reader, android.net.Uri.EMPTY, null, 5L, 10L, null);
        assertSame(yes, extractors.second);
        assertTrue(yes.initialized);
        assertEquals(5L, extractors.getPosition());
        Dispatcher none = new Dispatcher((ParserFactory) (uri, headers) -> new ContainerParser[] {new No(), new No()}, (byte) 8);
        UnsupportedStreamException e = assertThrows(UnsupportedStreamException.class,
                () -> none.selectExtractor(reader, android.net.Uri.EMPTY, null, 0L, 10L, null));
        // When every parser declines, the exception names each parser's class and keeps their
        // failure details in order.
        assertEquals("None of the available extractors (No, No) could read the stream.", e.getMessage());
        assertEquals(Arrays.asList("not mine", "not mine"), e.sniffFailures);
    }

    @Test
    public void getBuildsAFileDataStore() throws Exception {
        StoreSerializer serializer = new StoreSerializer() {
            public Object getDefaultValue() { return "default"; }
            // Reads the whole stream as UTF-8 text.
            public Object readFrom(InputStream in) throws IOException {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                for (int b; (b = in.read()) != -1; ) bytes.write(b);
                return bytes.toString("UTF-8");
            }
            public void writeTo(Object value, OutputStream out) throws IOException { out.write(((String) value).getBytes(StandardCharsets.UTF_8)); }
        };
        ValueHolder context = new ValueHolder();
        context.value = app;
        ValueHolder source = new ValueHolder();
        source.value = (ContextSource) () -> EmptyCoroutineContext.INSTANCE;
        // The serializer provider, context and coroutine context source are passed in holders, and
        // get builds a file-backed store from them.
        FileDataStore store = (FileDataStore) new Dispatcher((BaseProvider) () -> serializer, context, source, (byte) 11).get();
        // A new store reads the serializer's default, and a value that is written is read back.
        assertEquals("default", store.read());
        store.write("saved");
        assertEquals("saved", store.read());
    }

    @Test
    public void graphResponseCompletesTheLogin() throws Exception {
        LoginRequestData request = new LoginRequestData("email");
        LoginFlow flow = new LoginFlow(request);
        Bundle bundle = new Bundle();
        Dispatcher me = new Dispatcher(request, bundle, new NativeLoginHandler(flow), (byte) 12);
        // A response with an id puts it into the bundle as the user id and completes the login
        // with SUCCESS.
        me.handleGraphResponse(new JSONObject("{\"id\":\"42\"}"));
        assertEquals("42", bundle.getString("com.facebook.platform.extra.USER_ID"));
        assertEquals(LoginOutcomeCode.SUCCESS, flow.outcome.code);
        // The pending request is set again before each further outcome is checked.
        flow.pendingRequest = request;
        // A response without id ends in ERROR, with the JSON exception message prefixed by Caught
        // exception.
        me.handleGraphResponse(new JSONObject());
        assertEquals(LoginOutcomeCode.ERROR, flow.outcome.code);
        assertEquals("Caught exception: No value for id", flow.outcome.errorMessage);
        flow.pendingRequest = request;
        // logError reports the SdkError's message in the same way.
        me.logError(new SdkError("bad"));
        assertEquals("Caught exception: bad", flow.outcome.errorMessage);
    }
}
