/*
 * Drives TaskDispatcher through each of its branches and checks the side effect each type byte has
 * on its target. A dispatcher takes a target object and a type byte. The run helper builds one and
 * runs it at once on the test thread, so assertions see finished work. The exception is a branch
 * that posts further work to an executor or queue; there the test captures that work and runs it
 * by hand. The shared log collects callback output in call order so several branches can be
 * checked with one list comparison.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.facebook.appevents.UserDataStore;
import com.facebook.appevents.suggestedevents.ViewObserver;

import io.flutter.plugin.platform.c;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TaskDispatcherTest {
    private final List<Object> log = new ArrayList<>();

    private static void run(int type, Object target) {
        // The int is narrowed to a byte, which is how the dispatcher selects its branch.
        new TaskDispatcher(target, (byte) type).run();
    }

    private Function2 record(String tag) {
        // ArrayList.add always returns true, so the callback always returns Unit after logging its
        // tag and both arguments as tag:a:b.
        return (a, b) -> log.add(tag + ":" + a + ":" + b) ? Unit.INSTANCE : null;
    }

    @Test
    public void pumpCopiesNonEmptyReadsThenFailsAndFinishesOnStop() {
        Iterator<String> reads = List.of("ab", "", "c").iterator();
        StringBuilder sink = new StringBuilder();
        StreamPump[] pump = new StreamPump[1];
        // The pump sits in a one-element array so the read lambda can reach the pump being built.
        // Reads yield ab, then an empty chunk, then c, and then throw IOException.
        pump[0] = new StreamPump(() -> {
            // Before every read the event queue must already be drained, so the queued Pause and
            // Resume events are consumed before the first read.
            assertTrue(pump[0].events.isEmpty());
            if (!reads.hasNext()) throw new IOException("gone");
            return reads.next().getBytes();
        }, bytes -> sink.append('[').append(new String(bytes)).append(']'), Runnable::run, (p, failure) -> {
            log.add(failure.toString());
            pump[0].events.add(new StopEvent("st", record("stop")));
            return Unit.INSTANCE;
        });
        pump[0].events.add(PauseEvent.INSTANCE);
        pump[0].events.add(ResumeEvent.INSTANCE);
        run(0, pump[0]);
        // The empty read is skipped, so only two bracketed chunks reach the sink.
        assertEquals("[ab][c]", sink.toString());
        // The failure is logged first; the stop callback then receives its tag st and the
        // IOException that ended the pump.
        assertEquals(List.of("FAILURE (gone)", "stop:st:java.io.IOException: gone"), log);
    }

    @Test
    public void pumpStopFinishesThroughPostedTask() {
        List<Runnable> posted = new ArrayList<>();
        // The reader throws AssertionError, so this also checks that a StopEvent queued before
        // running prevents any read. The executor here only collects runnables.
        StreamPump pump = new StreamPump(() -> { throw new AssertionError(); }, b -> { }, posted::add, null);
        pump.events.add(new StopEvent("st", record("stop")));
        run(0, pump);
        // Nothing is logged until the posted task runs. The stop callback is therefore delivered
        // through the executor, and it gets null because no failure occurred.
        assertTrue(log.isEmpty());
        posted.get(0).run();
        assertEquals(List.of("stop:st:null"), log);
    }

    @Test
    public void singleCallTypesMakeTheirCall() {
        // Each of these types wraps one callback. The logged order 3, 7, 8, 9, 11, 17 shows each
        // dispatch calls its callback exactly once.
        run(3, (PostedCallback) () -> log.add(3));
        run(7, (DelayedUpdate) () -> log.add(7));
        run(8, (DelayedCheck) () -> log.add(8));
        run(9, (DelayedRelease) () -> log.add(9));
        run(11, (DelayedFlush) () -> log.add(11));
        run(17, (DelayedResume) () -> log.add(17));
        assertEquals(List.of(3, 7, 8, 9, 11, 17), log);
        c view = new c();
        run(1, view);
        assertFalse(view.state);
        RefCounter counter = new RefCounter();
        counter.count = 2;
        // Type 2 lowers the count by one, here from 2 to 1.
        run(2, counter);
        assertEquals(1, counter.count);
        ViewObserver observer = new ViewObserver();
        run(18, observer);
        assertEquals(1, observer.processCount);
        Bundle data = new Bundle();
        data.putString("em", "a@b.c");
        // Type 14 copies the bundle's string entry into UserDataStore.userData under the same key
        // em.
        run(14, data);
        assertEquals("a@b.c", UserDataStore.userData.get("em"));
    }

    @Test
    public void lifecycleSendsPauseThenStopAfterPause() {
        ProcessLifecycleTracker tracker = new ProcessLifecycleTracker(new LifecycleEventRegistry());
        // With a resumed activity the first run records nothing. Only the end state is asserted
        // after all three runs: the registry holds ON_PAUSE then ON_STOP, and stopSent is set.
        tracker.resumedCount = 1;
        run(4, tracker);
        assertTrue(tracker.registry.events.isEmpty());
        tracker.resumedCount = 0;
        tracker.startedCount = 1;
        run(4, tracker);
        tracker.resumedCount = 1;
        tracker.startedCount = 0;
        run(4, tracker);
        assertEquals(List.of(LifecycleEvent.ON_PAUSE, LifecycleEvent.ON_STOP), tracker.registry.events);
        assertTrue(tracker.stopSent);
    }

    @Test
    public void refreshLaunchesOnceOnFirstDispatchWithActiveEntry() {
        // The unconfined dispatcher starts launched coroutines in the calling thread, so refresh
        // is logged before run returns.
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());
        RefreshOwner owner = new RefreshOwner() {
            public CoroutineScope getScope() { return scope; }
            public void refresh() { log.add("refresh"); }
        };
        // idle is dispatched first with no active entry and then with one, while active is
        // dispatched twice with one. Two refreshes in total mean each scheduler launches once, on
        // its first dispatch with an active entry, and a repeated dispatch does not launch again.
        RefreshScheduler idle = new RefreshScheduler(owner, Dispatchers.getUnconfined());
        run(5, idle);
        idle.activeCount = 1;
        run(5, idle);
        RefreshScheduler active = new RefreshScheduler(owner, Dispatchers.getUnconfined());
        active.activeCount = 1;
        run(5, active);
        run(5, active);
        assertEquals(List.of("refresh", "refresh"), log);
    }

    @Test
    public void topicQueueSavedWithTrailingCommas() {
        ValueHolder holder = new ValueHolder();
        holder.queue = new ArrayDeque<>(List.of("a", "b"));
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("t", 0);
        holder.prefs = prefs;
        // Type 6 writes each queued topic followed by a comma, so a and b are saved as a,b, with a
        // trailing comma.
        run(6, holder);
        assertEquals("a,b,", prefs.getString("topic_operation_queue", null));
    }

    @Test
    public void listenersCancelledAndExecutorsShutDown() {
        ValueHolder holder = new ValueHolder();
        ListenerMap listeners = new ListenerMap();
        listeners.put("x", (RegisteredListener) () -> log.add("x"));
        listeners.put("y", (RegisteredListener) () -> log.add("y"));
        holder.listeners = listeners;
        // Type 10 reaches every registered listener in the map; each lambda logs its key, so two
        // entries mean both x and y were cancelled.
        run(10, holder);
        assertEquals(2, log.size());
        ExecutorService one = busy();
        ExecutorService two = busy();
        // Type 12 shuts down every executor in a list, and type 13 shuts down a single one.
        run(12, new ArrayList<>(List.of(one, two)));
        ExecutorService three = busy();
        run(13, three);
        // Termination is checked right away, so the shutdown must interrupt the minute-long
        // sleeping tasks rather than wait for them.
        assertTrue(one.isTerminated() && two.isTerminated() && three.isTerminated());
    }

    // An executor running a task that ends only when interrupted (or after a minute).
    private static ExecutorService busy() {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            try {
                Thread.sleep(60_000);
            } catch (InterruptedException e) {
            }
        });
        return executor;
    }

    @Test
    public void markedUserIdAndKeysWrittenOnce() throws IOException {
        File root = Files.createTempDirectory("meta").toFile();
        SessionMetadata metadata = new SessionMetadata("s1", new MetadataStore(root));
        // Setting the user id with the mark true makes type 15 write it as JSON to s1/user-data
        // under the store root.
        metadata.userId.set("u1", true);
        run(15, metadata);
        File user = new File(root, "s1/user-data");
        assertEquals("{\"userId\":\"u1\"}", Files.readString(user.toPath()));
        assertTrue(user.delete());
        // After the file is deleted, a second run must not recreate it, so a marked value is
        // written only once.
        run(15, metadata);
        assertFalse(user.exists());
        PendingKeyWrite write = new PendingKeyWrite(metadata, true);
        ((KeyValueMap) write.keys.getReference()).values.put("k", "v");
        // Re-setting the same map with the mark true flags the keys as changed, and pendingTask is
        // filled so the test can check that type 16 clears it.
        write.keys.set(write.keys.getReference(), true);
        write.pendingTask.set("task");
        // Type 16 writes the key map as JSON to s1/internal-keys, clears pendingTask and unmarks
        // the keys.
        run(16, write);
        assertEquals("{\"k\":\"v\"}", Files.readString(new File(root, "s1/internal-keys").toPath()));
        assertNull(write.pendingTask.get());
        assertFalse(write.keys.isMarked());
    }

    @Test
    public void slowIntentCompletesAndScheduledWorkRunsOnItsQueue() {
        TaskCompletionHelper completion = new TaskCompletionHelper();
        // Type 19 must complete the helper's task before run returns.
        run(19, new IntentWork(new Intent("act"), completion));
        assertTrue(completion.task.isComplete());
        List<Runnable> handedOff = new ArrayList<>();
        // The WorkQueue hands the runnable to its executor, which here just collects it, so
        // nothing is logged until the captured runnable is run.
        run(20, new ScheduledWork(new WorkQueue(handedOff::add), () -> log.add("work")));
        assertTrue(log.isEmpty());
        handedOff.get(0).run();
        assertEquals(List.of("work"), log);
    }
}
