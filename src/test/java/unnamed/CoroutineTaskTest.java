/*
 * Exercises CoroutineTask, one class that does very different suspending work depending on the
 * constructor used and its trailing byte, with one test per case. Tasks are started either through
 * run, which calls invoke inside runBlocking, or through first, which uses the task as a
 * channelFlow or callbackFlow producer and takes its first element. Several cases replace static
 * hooks such as ListRegistry.instance, TaskStepHelper.instance and PendingEntries.entries, or feed
 * RequestQueue.channel. They record results into the per-test seen list or the static
 * Callback.got.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;

import com.bbflight.background_downloader.TaskWorker;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.flow.FlowKt;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CoroutineTaskTest {
    /**
     * The Robolectric application, used for preferences, system services and the widget callback.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Collects whatever the fakes and collectors report, so each test can assert on the order of
     * calls.
     */
    private final List<Object> seen = new ArrayList<>();

    // Starts the task as its callers do: invoke(p1, continuation) in a coroutine; p1 null = the scope.
    private static Object run(CoroutineTask task, Object p1) {
        return block((s, c) -> task.invoke(p1 == null ? s : p1, c));
    }

    /**
     * runBlocking makes the test wait through any suspension in the task; the checked
     * InterruptedException is turned into a test failure.
     */
    private static Object block(Function2<CoroutineScope, Continuation<? super Object>, Object> body) {
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, body);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    // The first value of the flow the task produces (callbackFlow when it awaits its close).
    private static Object first(Function2<Object, Object, Object> block, boolean callback) {
        // first stops collecting after one element, which closes the producer; with channelFlow
        // the producer may also just return after sending.
        return block((s, c) -> FlowKt.first(callback ? FlowKt.callbackFlow(block) : FlowKt.channelFlow(block), c));
    }

    /**
     * Every call returns the same named preferences file, so values written by a task can be read
     * back here.
     */
    private SharedPreferences prefs() {
        return context.getSharedPreferences("ct", Context.MODE_PRIVATE);
    }

    private static DownloadTask task() {
        // Cases 24 to 26 check the task id t1 set here.
        return new DownloadTask("t1", "http://h/f", Collections.emptyList(), "f", new HashMap<>(), "", 1);
    }

    /**
     * Public and static so the broadcast case can create it from nothing but its class name. got
     * is static because the test never sees that instance.
     */
    public static class Callback implements ActionCallback {
        static final List<Object> got = new ArrayList<>();
        public Object onAction(Context context, int appWidgetId, Map<Object, Object> parameters, Continuation<? super Unit> c) {
            got.addAll(Arrays.asList(context, appWidgetId, parameters));
            // Returning delay's result lets the callback really suspend, so the task has to wait
            // for it before returning.
            return DelayKt.delay(1, c);
        }
    }

    @Test
    public void case0_actionBroadcastCallsCallback() {
        Bundle parameters = new Bundle();
        parameters.putString("k", "v");
        Intent intent = new Intent().putExtra("ActionCallbackBroadcastReceiver:parameters", parameters)
                .putExtra("android.widget.extra.CHECKED", true).putExtra("ActionCallbackBroadcastReceiver:appWidgetId", 3)
                .putExtra("ActionCallbackBroadcastReceiver:callbackClass", "java.lang.Object");
        // With a class that is not an ActionCallback, the task still returns Unit and logs the
        // error under the GlanceAppWidget tag instead of throwing.
        assertSame(Unit.INSTANCE, run(new CoroutineTask(intent, context, null, (byte) 0), null));
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("GlanceAppWidget").get(0);
        assertEquals("Provided class must implement ActionCallback.", item.throwable.getMessage());
        intent.putExtra("ActionCallbackBroadcastReceiver:callbackClass", Callback.class.getName());
        assertSame(Unit.INSTANCE, run(new CoroutineTask(intent, context, null, (byte) 0), null));
        // The bundle becomes a map keyed by ActionParameterKey, and the CHECKED extra is added
        // under ToggleableStateKey.KEY, so the callback gets the context, widget id 3 and both
        // entries.
        assertEquals(Arrays.asList(context, 3, Map.of(new ActionParameterKey("k"), "v", ToggleableStateKey.KEY, true)), Callback.got);
    }

    /**
     * Reports a status for one chunk of the registered download p as a chunkStatus method call,
     * using that chunk's own task id and optional exception JSON.
     */
    private static void chunkStatus(ParallelDownloadRunner download, int chunk, int status, String exceptionJson) {
        String chunkTaskId = ((Chunk) download.chunks.get(chunk)).task.taskId;
        run(new CoroutineTask(new MethodInvocation("chunkStatus", Arrays.asList("p", chunkTaskId, status, exceptionJson, null)), null, (byte) 1), null);
    }

    @Test
    public void case1_chunkStatusesFinishTheRegisteredDownload() throws Exception {
        ParallelDownloadRunner download = TaskSuspendLambdaTest.startParallelDownload();
        // Chunk 0 reports status 2 and chunk 1 reports status 1, which leaves the download
        // unfinished.
        chunkStatus(download, 0, 2, null);
        chunkStatus(download, 1, 1, null);
        assertFalse(download.statusResult.isCompleted());
        // Once chunk 1 also reports status 2, the download completes and its entry under p is
        // removed from parallelDownloads.
        chunkStatus(download, 1, 2, null);
        assertSame(TaskStatus.complete, download.statusResult.getCompleted());
        assertFalse(DownloaderPlugin.parallelDownloads.containsKey("p"));
        download = TaskSuspendLambdaTest.startParallelDownload();
        // A single chunk reporting status 4 with exception JSON fails the whole download, and the
        // JSON's description becomes its exception text.
        chunkStatus(download, 1, 4, "{\"type\":\"connection\",\"description\":\"lost\"}");
        assertSame(TaskStatus.failed, download.statusResult.getCompleted());
        assertEquals("lost", download.taskException.description);
    }

    @Test
    public void case2_taskMapRemovedWhenNoWork() {
        // An empty task map is stored, so the task finds no work and deletes the key.
        prefs().edit().putString("com.bbflight.background_downloader.taskMap.v2", "{}").commit();
        run(new CoroutineTask(new DownloaderPlugin(context), prefs(), null, (byte) 2), null);
        assertFalse(prefs().contains("com.bbflight.background_downloader.taskMap.v2"));
    }

    @Test
    public void case3_constraintFlowSendsStateAndUnregisters() {
        // tracking shows whether the tracker is started, so the test can see that it was stopped
        // again.
        boolean[] tracking = new boolean[1];
        ConstraintTracker tracker = new ConstraintTracker() {
            public Object readSystemState() { return "metered"; }
            public void startTracking() { tracking[0] = true; }
            public void stopTracking() { tracking[0] = false; }
        };
        ConstraintController controller = new ConstraintController(tracker) {
            public int stopReason() { return 5; }
            public boolean isConstrained(Object state) { return "metered".equals(state); }
        };
        // The tracker reports a constrained state at once, so the first emission is
        // ConstraintsNotMet with the controller's stopReason 5. Taking it closes the callbackFlow,
        // and closing is expected to stop tracking and drop the listener.
        ConstraintsNotMet state = (ConstraintsNotMet) first(new CoroutineTask(controller, null, (byte) 3), true);
        assertEquals(5, state.reason);
        assertFalse(tracking[0]);
        assertTrue(tracker.listeners.isEmpty());
    }

    @Test
    public void case4_collectsFlowIntoTarget() {
        // Each flow element is passed to the sink in order, and invoke returns after the flow
        // ends.
        run(new CoroutineTask(FlowKt.flowOf(new Object[] {"a", "b"}), (ValueSink) seen::add, null, (byte) 4), null);
        assertEquals(Arrays.asList("a", "b"), seen);
    }

    @Test
    public void case5to7_cameraIdsFlow() {
        CameraManager manager = context.getSystemService(CameraManager.class);
        // Adds one camera so that the id list has a single entry.
        shadowOf(manager).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        CameraIdSource source = new CameraIdSource(() -> manager, new CameraThread(new Handler(Looper.getMainLooper())));
        // This case sends the current id list once and then the flow is closed by first.
        assertEquals(Collections.singletonList("0"), first(new CoroutineTask(source, null, (byte) 7), true));
        // Executor form (API 28+): the id list is sent again on each change, until the flow closes.
        CameraSource camera = new CameraSource(manager, new CameraThread(new Handler(Looper.getMainLooper())));
        // An unconfined launch starts collecting inside this call, and the job can be cancelled
        // later.
        Job job = BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getUnconfined(), CoroutineStart.DEFAULT,
                (s, c) -> FlowKt.callbackFlow(new CoroutineTask(camera, null, (byte) 6)).collect((v, c2) -> seen.add(v), c));
        shadowOf(manager).addCamera("1", ShadowCameraCharacteristics.newCameraCharacteristics());
        // After cancel, adding camera 2 must not produce another list, because the flow has
        // closed.
        job.cancel(null);
        shadowOf(manager).addCamera("2", ShadowCameraCharacteristics.newCameraCharacteristics());
        assertEquals(1, seen.size());
        // The ids are compared as sets because their order is not fixed here.
        assertEquals(new HashSet<>(Arrays.asList("0", "1")), new HashSet<>((List<?>) seen.get(0)));
    }

    @Test
    public void case8and12_producerHandedToChannelFlow() {
        // Each producer sends a single value into the channel it is handed, which first returns.
        ChannelFlowSource flow = (p, c) -> { TrySendKt.trySendValue(p, "flow"); return Unit.INSTANCE; };
        ChannelFlowSource source = (p, c) -> { TrySendKt.trySendValue(p, "source"); return Unit.INSTANCE; };
        assertEquals("flow", first(new CoroutineTask(flow, null, (byte) 8), false));
        assertEquals("source", first(new CoroutineTask(source, null, (byte) 12), false));
    }

    @Test
    public void case9_delegatesCollect() {
        // The source emits directly into the collector it is given, so a flow built from the task
        // yields v.
        CollectorSource source = (collector, c) -> collector.emit("v", c);
        CoroutineTask block = new CoroutineTask(source, null, (byte) 9);
        assertEquals("v", block((s, c) -> FlowKt.first(FlowKt.flow(block), c)));
    }

    @Test
    public void case10_listHandedToRegistry() {
        // A static hook that captures the list and the receiver the task registers.
        ListRegistry.instance = new ListRegistry() {
            public Object register(List<?> items, ListReceiver receiver, Continuation<Object> c) { seen.add(items); seen.add(receiver); return Unit.INSTANCE; }
        };
        ListReceiver receiver = new ListReceiver() {};
        // The receiver is passed as p1, so the registry gets the held list [1, 2] together with
        // the receiver given at invoke time.
        run(new CoroutineTask(Arrays.asList(1, 2), null, (byte) 10), receiver);
        assertEquals(Arrays.asList(Arrays.asList(1, 2), receiver), seen);
    }

    @Test
    public void case11_runsBlockWithHeldArgument() {
        Function2<Object, Object, Object> block = (arg, c) -> "ran " + arg;
        // The block's result becomes the task's result, and it is built from the x held in
        // BlockArgument.
        assertEquals("ran x", run(new CoroutineTask(block, new BlockArgument("x"), null, (byte) 11), null));
    }

    @Test
    public void case13_featureCombinationSupported() {
        // The backend answers 1 (supported) to the first query and 2 (unsupported) to the second.
        Camera2Backend backend = new Camera2Backend() {
            // Also records each spec it is asked about, so the test can check what reached the
            // backend.
            public Object querySupport(SessionSpec config, Continuation<Object> c) { seen.add(config); return new SupportResult(seen.size()); }
        };
        Map<Object, Object> backends = new HashMap<>();
        backends.put("camera2", backend);
        CameraGraph graph = new CameraGraph(() -> new CameraBackends(backends, backend));
        SessionSpec spec = new SessionSpec(Collections.singletonList(new StreamConfig(Collections.singletonList(
                new OutputConfig(new Size(640, 480), ImageFormat.YUV_420_888, 1L)))), new HashMap<>());
        CameraGraphOwner owner = () -> graph;
        // The first query reads result 1 as true and the second reads result 2 as false.
        assertEquals(true, run(new CoroutineTask(owner, new FeatureCombinationQuery(spec), null, (byte) 13), null));
        assertEquals(false, run(new CoroutineTask(owner, new FeatureCombinationQuery(spec), null, (byte) 13), null));
        // Both queries passed the caller's spec through as it was.
        assertEquals(Arrays.asList(spec, spec), seen);
    }

    @Test
    public void case14_guardedEditStoresAndClearsFlag() {
        PreferencesStore store = new PreferencesStore(new MutablePreferences(new HashMap<>()));
        Function1<Object, Object> edit = p -> { ((MutablePreferences) p).set(new PreferencesKey("k"), true); return Unit.INSTANCE; };
        // The edit sets k on the preferences it is handed. The task returns the edited copy and
        // also writes it back into the store.
        MutablePreferences edited = (MutablePreferences) run(new CoroutineTask(store, edit, null, (byte) 14), null);
        assertEquals(true, edited.map.get(new PreferencesKey("k")));
        assertEquals(true, store.preferences.map.get(new PreferencesKey("k")));
        // The editing flag is cleared once the edit finishes, so later edits are not refused.
        assertFalse(store.editing.get());
    }

    @Test
    public void case14_nestedEditRefused() {
        PreferencesStore store = new PreferencesStore(new MutablePreferences(new HashMap<>()));
        // Setting the flag by hand makes the task act as if an edit were already running.
        store.editing.set(true);
        try {
            run(new CoroutineTask(store, (Function1<Object, Object>) p -> Unit.INSTANCE, null, (byte) 14), null);
            fail();
        } catch (IllegalStateException e) {
            // A nested edit is refused with an IllegalStateException that explains the misuse.
            assertTrue(e.getMessage().startsWith("Don't call JavaDataStorage.edit()"));
        }
    }

    @Test
    public void case15_booleanCommitted() {
        // The task writes the boolean under flag and returns true, and the value is then visible
        // through a new prefs() call.
        assertEquals(true, run(new CoroutineTask((PreferencesHolder) this::prefs, "flag", true, null), null));
        assertTrue(prefs().getBoolean("flag", false));
    }

    @Test
    public void case16_constraintNotMetAfterTimeout() {
        NetworkRequestController controller = new NetworkRequestController(null);
        // The producer scope p goes both into the constructor and into invoke, so the controller
        // sends its state through that same channel.
        ConstraintsNotMet state = (ConstraintsNotMet) first((p, c) -> new CoroutineTask(controller, p, null, (byte) 16).invoke(p, c), false);
        // The state that arrives carries reason 7.
        assertEquals(7, state.reason);
    }

    @Test
    public void case17_keyRemovedWhenAllDone() {
        CompletionCounter counter = new CompletionCounter(Arrays.asList("a", "b"));
        // Both of the counter's two items are marked done, so the task finds the work finished.
        counter.done.set(2);
        Ref.ObjectRef<Object> holder = new Ref.ObjectRef<>();
        holder.element = counter;
        // The entry must exist first, so its removal can be seen.
        PendingEntries.entries.put("key", "entry");
        run(new CoroutineTask(holder, "key", null, (byte) 17), null);
        assertFalse(PendingEntries.entries.containsKey("key"));
    }

    @Test
    public void case18_eventDispatchedBySubtype() {
        DispatchedEventHandler handler = new DispatchedEventHandler() {
            // Only this overload records anything, so seen shows which overload the task chose for
            // the event's runtime type.
            public Object handle(si3 event, Continuation<Object> c) { seen.add("si3"); return "r"; }
            public Object handle(ti3 event, Continuation<Object> c) { return null; }
            public Object handle(ui3 event, Continuation<Object> c) { return null; }
            public Object handle(zi3 event, Continuation<Object> c) { return null; }
        };
        // The task ignores the handler's result r and returns Unit.
        assertSame(Unit.INSTANCE, run(new CoroutineTask(handler, null, (byte) 18), new si3()));
        assertEquals(Collections.singletonList("si3"), seen);
        try {
            // An event of none of the four handled types makes the task throw
            // NoWhenBranchMatchedException.
            run(new CoroutineTask(handler, null, (byte) 18), new DispatchedEvent() {});
            fail();
        } catch (kotlin.NoWhenBranchMatchedException expected) {
        }
    }

    @Test
    public void case19_itemGoesToQueueProcessor() {
        // The queue is built with only a processor, and the task hands its held item straight to
        // it.
        Function2<Object, Object, Object> processor = (item, c) -> seen.add(item);
        run(new CoroutineTask(new PruningProcessingQueue(null, null, null, processor), "item", null, (byte) 19), null);
        assertEquals(Collections.singletonList("item"), seen);
    }

    @Test
    public void case20_eachRequestLaunched() {
        // The task keeps reading RequestQueue.channel until cancelled, so it runs in its own job
        // that the test can cancel.
        Job loop = BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getUnconfined(), CoroutineStart.DEFAULT,
                (s, c) -> new CoroutineTask(2, null).invoke(s, c));
        // The request records into seen only when it is run by the loop.
        ChannelsKt.trySendBlocking(RequestQueue.channel, (QueuedRequest) c -> seen.add("request"));
        // Idling runs anything the loop posted to the main looper before the job is cancelled.
        shadowOf(Looper.getMainLooper()).idle();
        loop.cancel(null);
        assertEquals(Collections.singletonList("request"), seen);
    }

    @Test
    public void case21_settingsParsedAndStored() throws Exception {
        RemoteSettings settings = new RemoteSettings();
        // The JSON has no cache duration, so the stored configs fall back to
        // DEFAULT_CACHE_DURATION while the other three values are read from app_quality.
        JSONObject json = new JSONObject("{\"app_quality\":{\"sessions_enabled\":false,\"sampling_rate\":0.5,\"session_timeout_seconds\":60}}");
        run(new CoroutineTask(settings, null, (byte) 21), json);
        SessionConfigs stored = settings.cache.configs;
        assertEquals(Arrays.asList(false, 0.5, 60, RemoteSettings.DEFAULT_CACHE_DURATION), Arrays.asList(stored.sessionsEnabled(), stored.samplingRate(), stored.sessionTimeout(), stored.cacheDuration()));
    }

    @Test
    public void case22_booleanKeySet() {
        MutablePreferences preferences = new MutablePreferences(new HashMap<>());
        // The preferences come in as p1, and the key and the boolean come from the constructor.
        run(new CoroutineTask(new PreferencesKey("k"), true, null), preferences);
        assertEquals(true, preferences.map.get(new PreferencesKey("k")));
    }

    @Test
    public void case23_disconnectsOnCancel() throws IOException {
        // Only disconnect records anything; the other overrides are there to make the class
        // concrete.
        HttpURLConnection connection = new HttpURLConnection(new URL("http://h/")) {
            public void disconnect() { seen.add("disconnected"); }
            public boolean usingProxy() { return false; }
            public void connect() {}
        };
        // The task runs until it first suspends, so cancel arrives while it is waiting on the
        // connection.
        Job job = BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getUnconfined(), CoroutineStart.DEFAULT,
                (s, c) -> new CoroutineTask(new Ref.BooleanRef(), connection, null, (byte) 23).invoke(s, c));
        job.cancel(null);
        // Cancelling the job leads to exactly one disconnect.
        assertEquals(Collections.singletonList("disconnected"), seen);
    }

    @Test
    public void case24_taskReportedRunning() {
        DownloadTask task = task();
        // Running this case for t1 leaves running as that task's last reported status.
        run(new CoroutineTask(new TaskWorker(context, new TaskWorker.Task("t1")), task, null, (byte) 24), null);
        assertEquals(TaskStatus.running, StatusReports.lastStatus.get("t1"));
    }

    @Test
    public void case25and26_helperCalls() {
        // A static hook; each stub puts the task id into a string so the test can tell which
        // method was called.
        TaskStepHelper.instance = new TaskStepHelper() {
            public Object x(Context ctx, DownloadTask task, Continuation<Object> c) { return "x " + task.taskId; }
            public Object z(Context ctx, DownloadTask task, Continuation<Object> c) { return "z " + task.taskId; }
        };
        Ref.ObjectRef<Object> holder = new Ref.ObjectRef<>();
        holder.element = task();
        assertEquals("x t1", run(new CoroutineTask(context, task(), null, (byte) 25), null));
        // Case 25 passes the task directly and case 26 passes it in a Ref.ObjectRef, and both
        // reach the helper with t1.
        assertEquals("z t1", run(new CoroutineTask(context, holder, null, (byte) 26), null));
    }

    /**
     * Shared by cases 27 and 28: applyState returns its state, and readSet records b and returns a
     * set copy of seen.
     */
    private final StateController controller = new StateController() {
        public Object applyState(ControllerState state, Continuation<Object> c) { return state; }
        public Object readSet(Continuation<Object> c) { seen.add("b"); return new HashSet<>(seen); }
    };

    @Test
    public void case27_controllerAppliesState() {
        ControllerState state = new ControllerState() {};
        // The state given as p1 is applied and returned as the result.
        assertSame(state, run(new CoroutineTask(controller, null, (byte) 27), state));
    }

    @Test
    public void case28_controllerSetRead() {
        // The task reads the set, which adds b, and then returns Unit.
        assertSame(Unit.INSTANCE, run(new CoroutineTask(controller, new ControllerValue() {}, null, (byte) 28), null));
        assertEquals(Collections.singletonList("b"), seen);
    }

    @Test
    public void case29_elementEmittedToCollector() {
        // The task emits the element it gets as p1 into the collector it holds.
        kotlinx.coroutines.flow.FlowCollector<Object> collector = (v, c) -> { seen.add(v); return Unit.INSTANCE; };
        run(new CoroutineTask(collector, null, (byte) 29), "element");
        assertEquals(Collections.singletonList("element"), seen);
    }
}
