/*
 * Tests each branch of MultiStateSuspendLambda, which picks its body from the kind byte given at
 * construction and runs it against the receiver. The run helper builds the lambda inside
 * runBlocking and returns whatever that branch returns, passing null as the scope for kind 6. Most
 * tests hand in a small fake receiver, then check the calls it recorded or the value that came
 * back.
 */
package unnamed;

import static org.junit.Assert.*;

import androidx.work.WorkInfo;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.channels.ClosedReceiveChannelException;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MultiStateSuspendLambdaTest {
    /**
     * Blocks the test thread until the branch completes, so assertions made after run see all of
     * its effects.
     */
    private static Object run(Object receiver, int kind) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> new MultiStateSuspendLambda(receiver, null, (byte) kind).invoke(kind == 6 ? null : scope, cont));
    }

    @Test
    public void case0ReleasesOnceTheCameraHasClosed() throws Exception {
        Session session = new Session();
        session.camera.states.setValue(new CameraStateOpen());
        // Launched on the IO dispatcher so that the test thread can change the camera state while
        // case 0 is waiting.
        Job waiting = BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, cont) -> new MultiStateSuspendLambda(session, null, (byte) 0).invoke(scope, cont));
        // The sleep gives case 0 time to take the hold before it is checked.
        Thread.sleep(100);
        assertTrue(session.hold.held);
        session.camera.states.setValue(new CameraStateClosed(null));
        // Polls up to 400 times at 5 ms apart, about two seconds, for case 0 to finish after the
        // camera reports closed.
        for (int i = 0; i < 400 && !waiting.isCompleted(); i++) Thread.sleep(5);
        assertFalse(session.hold.held);
    }

    @Test
    public void case1ReportsTheChunksAverageProgress() throws Exception {
        ParallelDownloadRunner download = TaskSuspendLambdaTest.startParallelDownload();
        String chunkTaskId = ((Chunk) download.chunks.get(1)).task.taskId;
        // Case 1 returns null, and progress 0.6 for the second chunk shows up as 300 bytes done in
        // the runner.
        assertNull(run(new MethodInvocation("chunkProgress", Arrays.asList("p", chunkTaskId, 0.6)), 1));
        assertEquals(300, download.taskRunner.bytesDone);
    }

    @Test
    public void case2RunsTheOpenTask() throws Exception {
        List<String> opened = new ArrayList<>();
        assertEquals(Unit.INSTANCE, run(new CameraOwner(() -> opened.add("open")), 2));
        assertEquals(Collections.singletonList("open"), opened);
    }

    @Test
    public void case3CancelsEveryBackend() throws Exception {
        // Only querySupport is implemented; case 3 works through the backend's scope and its job.
        Camera2Backend backend = new Camera2Backend() {
            public Object querySupport(SessionSpec config, Continuation<Object> continuation) { return null; }
        };
        // A backend job that outlives the cancel by 300 ms: the shutdown waits for it.
        boolean[] stopped = {false};
        // ATOMIC start keeps the job from being cancelled before it begins, so the 300 ms sleep
        // always runs even after case 3 cancels the scope.
        BuildersKt.launch(backend.backendScope.scope, Dispatchers.getIO(), CoroutineStart.ATOMIC, (scope, cont) -> {
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
            }
            return stopped[0] = true;
        });
        assertEquals(Unit.INSTANCE, run(new CameraBackends(Map.<Object, Object>of("0", backend), backend), 3));
        assertTrue(backend.backendScope.job.isCancelled());
        // stopped being true shows that case 3 returned only after the sleeping job had finished.
        assertTrue(stopped[0]);
    }

    @Test
    public void case4MapsTheCameraState() throws Exception {
        CameraStateSource source = new CameraStateSource();
        source.states.setValue(new CameraStateOpen());
        // An open state maps to a result that holds the source itself.
        assertSame(source, ((CameraResult) run(source, 4)).camera);
        source.states.setValue(new CameraStateError(3));
        // An error state carries its code, here 3, and releases the source.
        assertEquals(3, ((CameraResult) run(source, 4)).error);
        assertTrue(source.released);
        source.states.setValue(new CameraStateChanging());
        // A changing state is neither open nor failed, and case 4 rejects it with
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> run(source, 4));
    }

    @Test
    public void case5RunsTheWorkerBody() throws Exception {
        assertEquals("success", run(new ConstraintTrackingWorker(cont -> "success"), 5));
    }

    @Test
    public void cases6And10And14AwaitTheirMethod() throws Exception {
        List<String> called = new ArrayList<>();
        // Kinds 6, 10 and 14 each call one suspend method of their receiver, so each fake records
        // its own name in call order.
        run((Refresher) cont -> called.add("refresh"), 6);
        run((Suspender) cont -> called.add("await"), 10);
        run(new EditApplier() {
            public void add(EditTarget container, int position) { }
            public void remove(EditTarget container, int position) { }
            public Object applyPending(Continuation completion) { return called.add("applyPending"); }
        }, 14);
        assertEquals(Arrays.asList("refresh", "await", "applyPending"), called);
    }

    @Test
    public void case7DrainsTheFlow() throws Exception {
        List<Object> seen = new ArrayList<>();
        // Case 7 collects the flow to its end, so onEach sees both values.
        run(FlowKt.onEach(FlowKt.flowOf(1, 2), (v, cont) -> seen.add(v)), 7);
        assertEquals(Arrays.asList(1, 2), seen);
    }

    @Test
    public void case8GivesTheFirstDataValueOrTheFallback() throws Exception {
        Resultable data = new Resultable();
        data.current = "first";
        // Case 8 returns the current value of the first emitted item, and NoData.INSTANCE when the
        // flow emits nothing.
        assertEquals("first", run(new DataWrapper(() -> FlowKt.flowOf(data)), 8));
        assertSame(NoData.INSTANCE, run(new DataWrapper(FlowKt::emptyFlow), 8));
    }

    @Test
    public void case9FailsTheDownloadAfterTheMerge() throws Exception {
        ParallelDownloadRunner merger = TaskSuspendLambdaTest.startParallelDownload();
        Chunk chunk = (Chunk) merger.chunks.get(0);
        // The chunk's work as WorkManager holds it (the Dart side enqueues it on "enqueueChild").
        WorkInfo work = new WorkInfo(UUID.randomUUID(), WorkInfo.State.RUNNING, Set.of("taskId=" + chunk.task.taskId));
        // The fake WorkManager holds the chunk's running work tagged with its task id, so case 9
        // can find that work and cancel it.
        WorkManagerHolder.of(RuntimeEnvironment.getApplication()).works.add(work);
        assertEquals(true, run(merger, 9));
        assertEquals(WorkInfo.State.CANCELLED, work.state);
        // Case 9 returns true, cancels the chunk's work and completes the status result as failed.
        assertEquals(TaskStatus.failed, merger.statusResult.getCompleted());
    }

    // The loop prunes what arrived and starts the head item; the processor sends "b" and closes
    // the channel, so the loop ends handing the item it did not start to onUnprocessed.
    @Test
    public void case11RunsThePruningLoopInAScope() throws Exception {
        // A buffer of 8 lets trySend succeed with no receiver yet waiting.
        Channel<Object> channel = ChannelKt.Channel(8, BufferOverflow.SUSPEND, null);
        BufferedChannel updates = new BufferedChannel(channel);
        updates.trySend("a");
        // Bounds the wait should the processor never close the channel.
        CompletableFuture.delayedExecutor(10, TimeUnit.SECONDS).execute(() -> channel.close(null));
        List<Object> pruned = new ArrayList<>();
        List<Object> left = new ArrayList<>();
        List<Object> processed = new ArrayList<>();
        FlowCollector<Object> sink = (item, cont) -> {
            processed.add(item);
            updates.trySend("b");
            channel.close(null);
            return Unit.INSTANCE;
        };
        PruningProcessingQueue queue = new PruningProcessingQueue(updates,
                (SuspendAction) items -> pruned.addAll((List<?>) items), items -> {
                    left.addAll(items);
                    return Unit.INSTANCE;
                },
                new CoroutineTask(sink, null, (byte) 29));
        // Closing the channel from the sink ends case 11 with ClosedReceiveChannelException, which
        // run passes on.
        assertThrows(ClosedReceiveChannelException.class, () -> run(queue, 11));
        // Both arrivals reach the prune action, yet only "a" reaches the sink.
        assertEquals(Arrays.asList("a", "b"), pruned);
        assertEquals(Collections.singletonList("a"), processed);
        assertEquals(Collections.singletonList("b"), left);
    }

    @Test
    public void cases12And13ReturnTheMethodsResult() throws Exception {
        // Kinds 12 and 13 call their receiver with the continuation and return its result
        // unchanged.
        assertEquals(12, run((Function1<Object, Object>) cont -> 12, 12));
        assertEquals(13, run((SuspendLoader) cont -> 13, 13));
    }

    @Test
    public void case15AwaitsEveryFuture() throws Exception {
        FutureSource done = () -> CompletableFuture.completedFuture("a");
        FutureSource failed = () -> CompletableFuture.failedFuture(new Exception());
        // The results keep source order, and the failed future gives null in its slot instead of
        // failing the whole await.
        assertEquals(Arrays.asList("a", null), run(Arrays.asList(done, failed), 15));
    }

    @Test
    public void case16RunsTheActionOnceAfterTheDelay() throws Exception {
        List<String> runs = new ArrayList<>();
        ActionRunner runner = new ActionRunner(() -> runs.add("run"));
        run(runner, 16);
        run(runner, 16);
        // The second run on the same runner adds nothing, so the action has run only once, and ran
        // stays true.
        assertEquals(Collections.singletonList("run"), runs);
        assertTrue(runner.ran);
    }
}
