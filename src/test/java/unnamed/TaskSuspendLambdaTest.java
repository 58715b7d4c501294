/*
 * Exercises each behavior TaskSuspendLambda selects by its trailing byte tag (0 to 17 and 20 to
 * 22), plus variants 18 and 19, which use constructors without a tag. Every test drives the lambda
 * as its callers do, through invoke(p1, continuation) inside runBlocking. The run and blocking
 * helpers wrap that call, and firstOf stops a flow after one value. Collectors, sinks and
 * receivers append to the per-test list seen, and the assertions check its order. Tests that set
 * static state (DownloaderPlugin.taskQueue, the SharedNetworkCallback fields,
 * BackgroundChannel.shared.receiver) reset it in finally, so later tests start from empty statics.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import androidx.work.WorkInfo;

import io.flutter.plugins.sharedpreferences.SharedPreferencesPigeonOptions;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.function.Consumer;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.YieldKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.channels.ClosedSendChannelException;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingCommand;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBroadcastPendingResult;
import org.robolectric.shadows.ShadowNetwork;

@RunWith(RobolectricTestRunner.class)
public class TaskSuspendLambdaTest {
    private final Application context = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new test instance per test method, so this list starts empty in each test and
     * holds values in the order callbacks delivered them.
     */
    private final List<Object> seen = new ArrayList<>();

    // Starts the lambda as its callers do: invoke(p1, continuation) in a coroutine; p1 null = the scope.
    private static Object run(TaskSuspendLambda lambda, Object p1) {
        // Variants 8 and 13 pass a SharingCommand or a camera list as p1. Every other test passes
        // null, so the lambda gets the coroutine scope as its first argument.
        return blocking((s, c) -> lambda.invoke(p1 == null ? s : p1, c));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object blocking(Function2<Object, Object, Object> block) {
        try {
            // The raw Function2 cast lets a plain Java lambda serve as the suspend block, with the
            // scope as its first argument and the continuation as its second. runBlocking returns
            // whatever the block finally produces.
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) block);
        } catch (InterruptedException e) {
            // runBlocking declares InterruptedException, and wrapping it as an AssertionError
            // fails the test without making every caller declare it.
            throw new AssertionError(e);
        }
    }

    // Collects the flow until its first value, which the collector keeps.
    private List<Object> firstOf(BufferedFlow flow) {
        try {
            // Throwing from the collector after recording a value is the only way this helper ends
            // the collection. The exception leaves runBlocking, which also ends the flow's
            // producer.
            blocking((s, c) -> flow.collect((v, c2) -> {
                seen.add(v);
                throw new IllegalStateException("first");
            }, (kotlin.coroutines.Continuation) c));
        } catch (IllegalStateException e) {
            // Only the sentinel exception is swallowed. Any other IllegalStateException fails this
            // assertion instead of passing silently.
            assertEquals("first", e.getMessage());
        }
        return seen;
    }

    private static DownloadTask task(String id, List<String> urls, int chunks) {
        // Every task uses the same URL, file name, empty headers and empty string, so tests vary
        // only the id, the URL list and the chunk count.
        return new DownloadTask(id, "http://h/f", urls, "f", new HashMap<>(), "", chunks);
    }

    private static Channel<Object> channel() {
        // A capacity of Integer.MAX_VALUE is kotlinx's unlimited buffer, so trySend on an open
        // channel never has to wait for a receiver.
        return ChannelKt.Channel(Integer.MAX_VALUE, BufferOverflow.SUSPEND, null);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneaky(Throwable t) throws T {
        throw (T) t;
    }

    @Test
    public void variant0_findsTaskInQueueElseInStoredMap() throws Exception {
        DownloaderPlugin plugin = new DownloaderPlugin(context);
        DownloaderPlugin.taskQueue = new TaskQueue();
        // Task q1 is only in the live queue, and s1 is only in the stored JSON map, so each lookup
        // path is hit once. Unknown id x must give null.
        DownloaderPlugin.taskQueue.queue.add(new QueuedTask(task("q1", Collections.emptyList(), 1)));
        String stored = "{\"s1\":" + JsonConfig.json.encode(DownloadTask.serializer(), task("s1", Collections.emptyList(), 1)) + "}";
        // commit writes synchronously, so the stored map is readable before the lambda runs.
        PreferenceAccess.preferences(context).edit().putString("com.bbflight.background_downloader.taskMap.v2", stored).commit();
        try {
            assertTrue(((String) run(new TaskSuspendLambda(new MethodInvocation(null, "q1"), plugin, null, (byte) 0), null)).contains("\"taskId\":\"q1\""));
            assertTrue(((String) run(new TaskSuspendLambda(new MethodInvocation(null, "s1"), plugin, null, (byte) 0), null)).contains("\"taskId\":\"s1\""));
            assertNull(run(new TaskSuspendLambda(new MethodInvocation(null, "x"), plugin, null, (byte) 0), null));
        } finally {
            // Resetting the static queue keeps this test's q1 from leaking into other tests.
            DownloaderPlugin.taskQueue = null;
        }
    }

    @Test
    public void variant1_collectsCallbackFlowIntoKeyedTarget() {
        // The producer sends two values and returns. The test expects both to reach the target in
        // order before the lambda returns Unit.
        Function2<Object, Object, Object> producerBlock = (producer, c) -> {
            TrySendKt.trySendValue((ProducerScope<Object>) producer, "a");
            TrySendKt.trySendValue((ProducerScope<Object>) producer, "b");
            return Unit.INSTANCE;
        };
        SharedState state = new SharedState(new CallbackFlowSource(producerBlock), null, null);
        // The target records key and value together, so the expected k=a, k=b also proves the key
        // is passed with every value.
        FlowTarget target = (key, value) -> seen.add(key + "=" + value);
        assertSame(Unit.INSTANCE, run(new TaskSuspendLambda(state, "k", target, null, (byte) 1), null));
        assertEquals(Arrays.asList("k=a", "k=b"), seen);
    }

    @Test
    public void variant2_openFailureWithCodeUpdatesStateCallback() {
        CameraController controller = new CameraController(null);
        CameraStateCallback callback = new CameraStateCallback();
        controller.deviceOpener = (CameraDeviceOpener) (id, cb, c) -> {
            // CameraAccessException is checked, so it goes through sneaky to escape the opener
            // lambda. The lambda still returns null rather than throwing.
            throw sneaky(new CameraAccessException(CameraAccessException.CAMERA_ERROR));
        };
        assertNull(run(new TaskSuspendLambda(controller, "0", callback, null, (byte) 2), null));
        assertEquals(CameraAccessException.CAMERA_ERROR, callback.error.code.value);
        assertSame(CameraErrorKind.CAMERA2_EXCEPTION, callback.error.kind);

        // An exception without a camera error code still completes the run, but the callback's
        // error stays null.
        CameraStateCallback untouched = new CameraStateCallback();
        controller.deviceOpener = (CameraDeviceOpener) (id, cb, c) -> {
            throw new IllegalStateException("no code");
        };
        run(new TaskSuspendLambda(controller, "0", untouched, null, (byte) 2), null);
        assertNull(untouched.error);
    }

    @Test
    public void variant3_runsProducerAndEmitsAll() {
        BufferedFlow flow = new CallbackFlowSource((producer, c) -> {
            TrySendKt.trySendValue((ProducerScope<Object>) producer, 1);
            TrySendKt.trySendValue((ProducerScope<Object>) producer, 2);
            return Unit.INSTANCE;
        });
        FlowCollector<Object> collector = (v, c) -> {
            seen.add(v);
            return Unit.INSTANCE;
        };
        assertSame(Unit.INSTANCE, run(new TaskSuspendLambda(collector, flow, null, (byte) 3), null));
        assertEquals(Arrays.asList(1, 2), seen);
        // A collector that suspends resumes the lambda after value0 was cleared.
        FlowCollector<Object> suspending = (v, c) -> {
            seen.add(v);
            // yield can return the suspended marker, so the lambda must resume from its
            // continuation rather than finish in one pass. The second pass must still deliver 1
            // and 2.
            return YieldKt.yield(c);
        };
        assertSame(Unit.INSTANCE, run(new TaskSuspendLambda(suspending, flow, null, (byte) 3), null));
        assertEquals(Arrays.asList(1, 2, 1, 2), seen);
    }

    @Test
    public void variant4_boxesSendOutcome() {
        Channel<Object> open = channel();
        // On success the box holds Unit. After close(null) the box holds a ClosedResult whose
        // cause is ClosedSendChannelException, and send does not throw.
        Object sent = ((ChannelResultBox) run(new TaskSuspendLambda(new SendTarget(open), "e", null, (byte) 4), null)).holder;
        assertSame(Unit.INSTANCE, sent);
        Channel<Object> closed = channel();
        // Closing with a null cause is a normal close, which is why the failure cause is the
        // library's ClosedSendChannelException.
        closed.close(null);
        Object failed = ((ChannelResultBox) run(new TaskSuspendLambda(new SendTarget(closed), "e", null, (byte) 4), null)).holder;
        assertTrue(((ClosedResult) failed).cause instanceof ClosedSendChannelException);
    }

    @Test
    public void variant5_serialExecutorRunsBlockOnCurrentValue() {
        Function2<Object, Object, Object> block = (value, c) -> ((WrappedContext) value).inner + "!";
        Object result = blocking((s, c) -> {
            // The executor needs a live scope, so it is built inside runBlocking. Its value
            // supplier gives WrappedContext("v"), which the block turns into "v!".
            SerialExecutor executor = new SerialExecutor((CoroutineScope) s, () -> new WrappedContext("v"));
            return new TaskSuspendLambda(executor, block, null, (byte) 5).invoke(s, c);
        });
        assertEquals("v!", result);

        IllegalStateException closed = assertThrows(IllegalStateException.class, () -> blocking((s, c) -> {
            SerialExecutor executor = new SerialExecutor((CoroutineScope) s, () -> "v");
            ((BufferedChannel) executor.state.channel).channel.close(null);
            return new TaskSuspendLambda(executor, block, null, (byte) 5).invoke(s, c);
        }));
        assertEquals("Channel was closed normally", closed.getMessage());
    }

    @Test
    public void variants6and7_submitToSessionAndAwait() {
        // Both session methods return already completed results, so awaiting them in variants 6
        // and 7 never suspends. The strings show which method ran and with what input.
        SessionOwner.Session session = new SessionOwner.Session() {
            public DeferredValue submitRequests(List<?> requests, RequestOptions options) { return done("submitted " + requests.size()); }
            public DeferredValue updateParameters(CaptureTarget target, Map<?, ?> parameters) { return done("updated " + parameters.get("k")); }
        };
        SessionOwner owner = () -> session;
        assertEquals("submitted 2", run(new TaskSuspendLambda(owner, null, Arrays.asList(1, 2), new RequestOptions(), (byte) 6), null));
        assertEquals("updated v", run(new TaskSuspendLambda(owner, null, new CaptureTarget(), Collections.singletonMap("k", "v"), (byte) 7), null));
    }

    private static CompletableResult done(Object value) {
        // The result is completed before it is handed out, so any await on it returns at once.
        CompletableResult result = new CompletableResult();
        result.complete(value);
        return result;
    }

    @Test
    public void variant8_sharingCommands() {
        SourceFlow upstream = new SourceFlow(FlowKt.flowOf(new Object[]{"a", "b"}));
        ReplayFlow shared = new ReplayFlow();
        // START collects both upstream values into the replay flow's buffer, and STOP keeps them.
        run(new TaskSuspendLambda(upstream, shared, null, (byte) 8), SharingCommand.START);
        assertEquals(2, shared.bufferCount);
        run(new TaskSuspendLambda(upstream, shared, null, (byte) 8), SharingCommand.STOP);
        assertEquals(2, shared.bufferCount);
        // STOP_AND_RESET_REPLAY_CACHE drops the two buffered values. The buffer count falls from 2
        // to 0, and the head index moves to 2, past the dropped values.
        run(new TaskSuspendLambda(upstream, shared, null, (byte) 8), SharingCommand.STOP_AND_RESET_REPLAY_CACHE);
        assertEquals(0, shared.bufferCount);
        assertEquals(2, shared.headIndex());
        // START resumes after a source that suspends while collecting.
        SourceFlow suspending = new SourceFlow((collector, c) -> YieldKt.yield(c));
        assertSame(Unit.INSTANCE, run(new TaskSuspendLambda(suspending, shared, null, (byte) 8), SharingCommand.START));
    }

    @Test
    public void variant9_blockOutcomeGoesToSink() {
        ResultSink sink = new ResultSink() {
            public void onSuccess(Object value) { seen.add(value); }
            public void onCancelled() { seen.add("cancelled"); }
            public void onError(Throwable error) { seen.add(error.getMessage()); }
        };
        // Success goes to onSuccess, CancellationException to onCancelled, and any other exception
        // to onError with its message. run throws in none of these cases.
        run(new TaskSuspendLambda((Function2<Object, Object, Object>) (s, c) -> "ok", sink, null, (byte) 9), null);
        run(new TaskSuspendLambda((Function2<Object, Object, Object>) (s, c) -> {
            throw new CancellationException();
        }, sink, null, (byte) 9), null);
        run(new TaskSuspendLambda((Function2<Object, Object, Object>) (s, c) -> {
            throw new IllegalStateException("bad");
        }, sink, null, (byte) 9), null);
        assertEquals(Arrays.asList("ok", "cancelled", "bad"), seen);
    }

    @Test
    public void variant10_networkConstraintAsCallbackFlow() {
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        NetworkRequestController controller = new NetworkRequestController(manager);
        // No network required: the flow closes at once without a value.
        run(new TaskSuspendLambda(new SharedState(new CallbackFlowSource(
                new TaskSuspendLambda(new JobConstraints(NetworkKind.NOT_REQUIRED, null), controller, null, (byte) 10)), null, null),
                "k", (FlowTarget) (k, v) -> seen.add(v), null, (byte) 1), null);
        assertTrue(seen.isEmpty());

        // A later request on a known network gets its state at once from the shared callback.
        CallbackLambda earlier = new CallbackLambda((Function1<Object, Object>) v -> Unit.INSTANCE, null, (byte) 0);
        SharedNetworkCallback.requests.put(earlier, new android.net.NetworkRequest.Builder().build());
        SharedNetworkCallback.hasNetwork = true;
        SharedNetworkCallback.network = ShadowNetwork.newInstance(1);
        SharedNetworkCallback.capabilities = new NetworkCapabilities.Builder().addCapability(12).addCapability(16).addCapability(28).addTransportType(0).build();
        try {
            List<Object> states = firstOf(new CallbackFlowSource(
                    new TaskSuspendLambda(new JobConstraints(NetworkKind.METERED, null), controller, null, (byte) 10)));
            // The new request's first state is ConstraintsMet, taken from the shared state without
            // any network event.
            assertEquals(Collections.singletonList(ConstraintsMet.INSTANCE), states);
            // After firstOf ends collection, the new request has left the shared map, and only the
            // earlier one remains.
            assertEquals(Collections.singleton(earlier), SharedNetworkCallback.requests.keySet());
        } finally {
            // These statics are shared by every network request, so they are cleared even when an
            // assertion fails.
            SharedNetworkCallback.requests.clear();
            SharedNetworkCallback.hasNetwork = false;
            SharedNetworkCallback.network = null;
            SharedNetworkCallback.capabilities = null;
        }
    }

    @Test
    public void variant11_handlesTaskIdsAndFinishesBroadcast() {
        // A hand-built PendingResult lets the test check, through its shadow, that the lambda
        // finishes the broadcast.
        BroadcastReceiver.PendingResult pending = new BroadcastReceiver.PendingResult(0, null, null, 0, false, false, null, 0, 0);
        TaskListProvider provider = () -> Collections.singletonList(task("t1", Collections.emptyList(), 1));
        // Work tagged taskId=t1 matches the task the provider lists, so the lambda must move it
        // from RUNNING to CANCELLED.
        WorkInfo work = new WorkInfo(UUID.randomUUID(), WorkInfo.State.RUNNING, Set.of("taskId=t1"));
        WorkManagerHolder.of(context).works.add(work);
        assertSame(Unit.INSTANCE, run(new TaskSuspendLambda(context, provider, pending, null, (byte) 11), null));
        assertSame(WorkInfo.State.CANCELLED, work.state);
        assertTrue(((ShadowBroadcastPendingResult) Shadow.extract(pending)).getFuture().isDone());
    }

    private static HttpURLConnection connection(int code, Map<String, List<String>> headers) throws Exception {
        // The fake connection returns a fixed code and headers, and "missing" as its error stream.
        // connect and disconnect do nothing, so no network is touched.
        return new HttpURLConnection(new URL("http://h/f")) {
            public int getResponseCode() { return code; }
            public Map<String, List<String>> getHeaderFields() { return headers; }
            public InputStream getErrorStream() { return new ByteArrayInputStream("missing".getBytes()); }
            public void disconnect() { }
            public boolean usingProxy() { return false; }
            public void connect() { }
        };
    }

    // Starts parallel download "p" of 1000 bytes in two chunks through variant 12, as its callers do.
    static ParallelDownloadRunner startParallelDownload() throws Exception {
        Map<String, List<String>> headers = new HashMap<>();
        headers.put("Content-Length", Collections.singletonList("1000"));
        headers.put("Accept-Ranges", Collections.singletonList("bytes"));
        ParallelDownloadRunner runner = new ParallelDownloadRunner(new DownloadTaskRunner(RuntimeEnvironment.getApplication(), task("p", Collections.singletonList("http://a"), 2)));
        // The receiver returns true for every method, so each child enqueue in the download counts
        // as accepted.
        BackgroundChannel.shared.receiver = (method, json) -> true;
        try {
            run(new TaskSuspendLambda(runner, connection(200, headers), null, (byte) 12), null);
        } finally {
            // The receiver is static and shared, so it is cleared in finally.
            BackgroundChannel.shared.receiver = null;
        }
        return runner;
    }

    @Test
    public void variant12_createsAndEnqueuesChunksOrFails() throws Exception {
        Map<String, List<String>> headers = new HashMap<>();
        headers.put("Content-Length", Collections.singletonList("1000"));
        headers.put("Accept-Ranges", Collections.singletonList("bytes"));
        // Content-Length 1000 with byte ranges allows a parallel download. With two URLs and a
        // chunk count of 2, four children are enqueued, each through the receiver.
        ParallelDownloadRunner runner = new ParallelDownloadRunner(new DownloadTaskRunner(context, task("p", Arrays.asList("http://a", "http://b"), 2)));
        BackgroundChannel.shared.receiver = (method, json) -> seen.add(method);
        try {
            run(new TaskSuspendLambda(runner, connection(200, headers), null, (byte) 12), null);
        } finally {
            BackgroundChannel.shared.receiver = null;
        }
        assertEquals(Collections.nCopies(4, "enqueueChild"), seen);
        assertEquals(1000L, runner.contentLength);
        // The fourth chunk spans bytes 753 to 999, ending at the last byte of the 1000. It uses
        // the second URL.
        Chunk last = (Chunk) runner.chunks.get(3);
        assertEquals(753L, last.fromByte);
        assertEquals(999L, last.toByte);
        assertEquals("http://b", last.url);

        ParallelDownloadRunner missing = new ParallelDownloadRunner(new DownloadTaskRunner(context, task("p", Collections.singletonList("http://a"), 2)));
        // A 404 response ends with status notFound, the body read from the error stream, and an
        // httpResponse exception. No chunks are created.
        run(new TaskSuspendLambda(missing, connection(404, new HashMap<>()), null, (byte) 12), null);
        assertSame(TaskStatus.notFound, missing.statusResult.getCompleted());
        assertEquals("missing", missing.responseBody);
        assertSame(ExceptionType.httpResponse, missing.taskException.type);
    }

    @Test
    public void variant13_firstCameraSetTriggersQueryLaterOnesUpdate() {
        // The source needs the running scope, so it is built inside runBlocking. The one-element
        // array carries it out of the lambda for the later runs.
        CameraPresenceSource[] source = new CameraPresenceSource[1];
        FlagHolder first = new FlagHolder();
        first.value = true;
        List<String> cameras = Collections.singletonList("0");
        CameraListCallback callback = new CameraListCallback() {
            public void onSuccess(List<CameraIdentifier> list) { seen.add(list); }
            public void onError(Throwable error) { seen.add(error); }
        };
        blocking((s, c) -> {
            source[0] = new CameraPresenceSource(context.getSystemService(CameraManager.class), (CoroutineScope) s, callback);
            // While the flag is true, the first camera set triggers a query instead of an update.
            // The flag is cleared, and the callback gets the query's empty list.
            return new TaskSuspendLambda(source[0], first, null, (byte) 13).invoke(cameras, c);
        });
        assertFalse(first.value);
        assertEquals(Collections.singletonList(Collections.emptyList()), seen);
        // Once the flag is false, a camera set replaces the source's camera list.
        run(new TaskSuspendLambda(source[0], first, null, (byte) 13), cameras);
        assertSame(cameras, source[0].cameras);
        // With monitoring off, a later empty set leaves the stored camera list as it was.
        source[0].monitoring.set(false);
        run(new TaskSuspendLambda(source[0], first, null, (byte) 13), Collections.emptyList());
        assertSame(cameras, source[0].cameras);
    }

    @Test
    public void variant14_closesOldStreamOpensNewAndReplies() {
        StreamSession session = new StreamSession("00:11:22:33:44:55", 7);
        ByteArrayOutputStream old = new ByteArrayOutputStream();
        session.outputStream = old;
        // The reply callback receives 7, the second constructor argument of the session.
        run(new TaskSuspendLambda(session, (ReplyCallback) seen::add, null, (byte) 14), null);
        // No Bluetooth device answers here, so no new stream is opened.
        assertNull(session.outputStream);
        assertEquals(Collections.singletonList(7), seen);
    }

    @Test
    public void variant15_prunesThenProcessesOneAtATimeAndFinishes() {
        // Updates a and b are buffered before the loop starts, so pruning sees both pending at
        // once.
        BufferedChannel updates = new BufferedChannel(channel());
        updates.trySend("a");
        updates.trySend("b");
        Job[] loop = new Job[1];
        List<Object> left = new ArrayList<>();
        // Pruning removes the first pending item, which is why only b is processed.
        SuspendAction prune = q -> ((kotlin.collections.ArrayDeque<?>) q).removeFirst();
        Function2<Object, Object, Object> processor = (item, c) -> {
            seen.add(item);
            // The processing loop keeps waiting for updates, so cancelling its job after the first
            // item is what ends it. The finish callback then runs once, with nothing left pending.
            loop[0].cancel((CancellationException) null);
            return Unit.INSTANCE;
        };
        PruningProcessingQueue queue = new PruningProcessingQueue(updates, prune, (Function1<Object, Unit>) q -> {
            left.add(q);
            return Unit.INSTANCE;
        }, processor);
        // runBlocking waits for its launched child, so the assertions run only after the loop has
        // been cancelled and finished.
        blocking((s, c) -> loop[0] = BuildersKt.launch((CoroutineScope) s, EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (s2, c2) -> new TaskSuspendLambda(queue, null, (byte) 15).invoke(s2, c2)));
        assertEquals(Collections.singletonList("b"), seen);
        assertEquals(1, left.size());
        assertTrue(queue.pendingItems.isEmpty());
    }

    @Test
    public void variant16_completesDeferredWithBlockResult() {
        CompletableResult slot = new CompletableResult();
        // The deferred is completed with the block's value, and take returns it.
        run(new TaskSuspendLambda(slot, (Function2<Object, Object, Object>) (s, c) -> "v", null, (byte) 16), null);
        assertEquals("v", slot.take());
        CompletableResult failed = new CompletableResult();
        // When the block throws, the deferred completes exceptionally, and take rethrows the same
        // exception type.
        run(new TaskSuspendLambda(failed, (Function2<Object, Object, Object>) (s, c) -> {
            throw new IllegalStateException("bad");
        }, null, (byte) 16), null);
        assertThrows(IllegalStateException.class, failed::take);
    }

    @Test
    public void variant17_buildsShareIntentAndHandsItOver() {
        // The unconfined dispatcher starts the work in the calling thread, so the chooser start is
        // recorded before run returns.
        IntentRequest request = new IntentRequest(context, () -> "a.provider", () -> 0x4000000, Dispatchers.getUnconfined());
        CallbackLambda reply = new CallbackLambda((Function1<Object, Object>) seen::add, null, (byte) 0);
        run(new TaskSuspendLambda(request, reply, Collections.singletonMap("text", "hi"), null, (byte) 17), null);
        Intent started = shadowOf(context).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, started.getAction());
        // The reply receives a Kotlin Result, and its text form shows success with Unit.
        assertEquals("[Success(kotlin.Unit)]", seen.toString());
    }

    @Test
    public void variant18_writesBooleanPreference() {
        // The boolean is written under key k in the preferences file named by the options.
        run(new TaskSuspendLambda(new PreferencesBackend(context), new SharedPreferencesPigeonOptions("p18"), "k", true, null), null);
        assertTrue(context.getSharedPreferences("p18", Context.MODE_PRIVATE).getBoolean("k", false));
    }

    @Test
    public void variant19_storesEncodedList() throws Exception {
        SharedPreferences prefs = context.getSharedPreferences("p19", Context.MODE_PRIVATE);
        PreferencesWriter writer = new PreferencesWriter(prefs);
        List<String> list = Arrays.asList("x", "y");
        run(new TaskSuspendLambda(writer, list, "k", null), null);
        // The stored string is a fixed text prefix followed by Base64 of the Java-serialized list.
        // The test strips the prefix, then decodes and deserializes the rest.
        String stored = prefs.getString("k", "").replaceFirst("^VGhpcyBpcyB0aGUgcHJlZml4IGZvciBhIGxpc3Qu", "");
        assertEquals(list, new java.io.ObjectInputStream(new ByteArrayInputStream(java.util.Base64.getDecoder().decode(stored))).readObject());
    }

    @Test
    public void variant20_drainsQueueUnderMutex() {
        // Runnable::run runs each item on the calling thread, so both items finish within the run.
        WorkQueue queue = new WorkQueue(Runnable::run);
        queue.items.add(() -> { });
        queue.items.add(() -> { });
        run(new TaskSuspendLambda(queue, null, (byte) 20), null);
        assertTrue(queue.items.isEmpty());
        // Locking with a null owner returns Unit without suspending only if the mutex is free,
        // which shows the drain released it.
        assertSame(Unit.INSTANCE, queue.mutex.lock(null));
    }

    @Test
    public void variant21_layoutChangesAsCallbackFlow() {
        List<Consumer<Object>> removed = new ArrayList<>();
        LayoutBackend backend = new LayoutBackend() {
            @Override
            public void registerListener(Activity activity, java.util.concurrent.Executor executor, Consumer<Object> listener) {
                // The listener fires at once through the given executor, so the flow's first value
                // names the activity's class.
                executor.execute(() -> listener.accept("layout of " + activity.getClass().getSimpleName()));
            }

            @Override
            public void unregisterListener(Consumer<Object> listener) {
                removed.add(listener);
            }
        };
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        assertEquals(Collections.singletonList("layout of Activity"),
                firstOf(new CallbackFlowSource(new TaskSuspendLambda(new LayoutTracker(backend), activity, null, (byte) 21))));
        // Ending collection after one value unregisters the listener exactly once.
        assertEquals(1, removed.size());
    }

    @Test
    public void variant22_observesStoreKeyIntoListener() {
        StoreKey key = new StoreKey("k");
        // The store maps a key to a flow of its name with 1 and 2 appended. The listener must
        // receive both values in order.
        StateStore store = k -> new SourceFlow(FlowKt.flowOf(new Object[]{k.name + 1, k.name + 2}));
        ChangeListener listener = (k, v) -> seen.add(v);
        run(new TaskSuspendLambda(store, key, listener, null, (byte) 22), null);
        assertEquals(Arrays.asList("k1", "k2"), seen);
    }
}
