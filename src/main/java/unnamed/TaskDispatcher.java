/*
 * A single Runnable type carries many unrelated deferred jobs. The byte given at construction
 * picks a switch branch, and that branch casts target to the type it expects, so tag and target
 * must match or run fails with ClassCastException. Many branches are one-line forwards. The longer
 * ones pump bytes from a source to a sink, emit lifecycle events, persist queued state and pending
 * key data, and shut down executors. Every Throwable, including checked exceptions from blocking
 * queue and executor calls, leaves run unwrapped through sneakyThrow.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.facebook.appevents.UserDataStore;
import com.facebook.appevents.suggestedevents.ViewObserver;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Runs one of several deferred actions on the target, selected by the type tag.
 */
public final class TaskDispatcher implements Runnable {

    public final byte type;
    public final Object target;

    public TaskDispatcher(Object target, byte type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        try {
            switch (type) {
                case 0 -> {
                    StreamPump pump = (StreamPump) target;
                    LinkedBlockingQueue events = pump.events;
                    ByteSource source = pump.source;
                    // Both source and sink must be set before the pump starts; if either is
                    // missing, control goes to Failures.illegalState.
                    if (source == null) {
                        Failures.illegalState("Required value was null.");
                    } else {
                        ByteSink sink = pump.sink;
                        if (sink == null) {
                            Failures.illegalState("Required value was null.");
                        } else {
                            Throwable error = null;
                            boolean paused = false;
                            // While running, events are polled without waiting, so reading
                            // continues between them. Once paused, take() blocks until the next
                            // event, so no reading happens until a resume arrives.
                            do {
                                PumpEvent event = (PumpEvent) (paused ? events.take() : events.poll());
                                if (event != null) {
                                    if (event.equals(PauseEvent.INSTANCE)) {
                                        paused = true;
                                    } else if (event.equals(ResumeEvent.INSTANCE)) {
                                        paused = false;
                                    } else if (event instanceof StopEvent) {
                                        // A stop ends the loop without an error and passes the
                                        // event on through a posted runnable.
                                        pump.post(new TaggedRunnable(pump, event, (byte) 12));
                                        return;
                                    } else if (event instanceof ErrorEvent) {
                                        error = ((ErrorEvent) event).error;
                                        break;
                                    } else {
                                        Failures.noBranchMatched();
                                        return;
                                    }
                                }
                                if (paused) {
                                    // In a do-while, continue jumps to the error test, which still
                                    // passes, so the next pass blocks in take().
                                    continue;
                                }
                                try {
                                    byte[] bytes = source.read();
                                    // Empty reads are skipped, so the sink only sees non-empty
                                    // chunks; any read or write exception ends the loop.
                                    if (bytes.length != 0) {
                                        sink.write(bytes);
                                    }
                                } catch (Exception e) {
                                    error = e;
                                }
                            } while (error == null);
                            // After a failure the pump posts a state change and reports the error.
                            // It then discards every event until a StopEvent arrives, and finishes
                            // with that event's state and callback.
                            pump.post(new TaggedAction((byte) 6));
                            pump.onFailure.invoke(pump, new Failure(error));
                            PumpEvent next = (PumpEvent) events.take();
                            while (!(next instanceof StopEvent)) {
                                next = (PumpEvent) events.take();
                            }
                            StopEvent stop = (StopEvent) next;
                            pump.finish(stop.state, error, stop.callback);
                        }
                    }
                }
                case 1 -> ((io.flutter.plugin.platform.c) target).h(false);
                case 2 -> ((RefCounter) target).count--;
                case 3 -> ((PostedCallback) target).onPosted();
                case 4 -> {
                    ProcessLifecycleTracker tracker = (ProcessLifecycleTracker) target;
                    LifecycleEventRegistry registry = tracker.registry;
                    // Pause is sent when nothing is resumed. Stop also requires a pause already
                    // sent, so in this branch ON_STOP only follows an ON_PAUSE; resumedCount 0
                    // with startedCount 1 sends only ON_PAUSE.
                    if (tracker.resumedCount == 0) {
                        tracker.pauseSent = true;
                        registry.handleEvent(LifecycleEvent.ON_PAUSE);
                    }
                    if (tracker.startedCount == 0 && tracker.pauseSent) {
                        registry.handleEvent(LifecycleEvent.ON_STOP);
                        tracker.stopSent = true;
                    }
                }
                case 5 -> {
                    RefreshScheduler scheduler = (RefreshScheduler) target;
                    boolean hasActive = scheduler.activeCount > 0;
                    // started is swapped only while an entry is active. A launch needs both an
                    // active entry and winning that first swap.
                    boolean started = hasActive && scheduler.started.compareAndSet(false, true);
                    if (hasActive && started) {
                        Launcher.launch(scheduler.owner.getScope(), scheduler.context, null, new RefreshJob(scheduler, null, (byte) 0), 2);
                    }
                }
                case 6 -> {
                    ValueHolder holder = (ValueHolder) target;
                    ArrayDeque queue = (ArrayDeque) holder.queue;
                    // The queue is serialized under its own lock, with every entry followed by a
                    // comma: entries a and b become a,b, and an empty queue becomes an empty
                    // string. apply() commits the write asynchronously.
                    synchronized (queue) {
                        SharedPreferences.Editor editor = ((SharedPreferences) holder.prefs).edit();
                        StringBuilder sb = new StringBuilder();
                        Iterator it = ((ArrayDeque) holder.queue).iterator();
                        while (it.hasNext()) {
                            sb.append((String) it.next());
                            sb.append(",");
                        }
                        editor.putString("topic_operation_queue", sb.toString()).apply();
                    }
                }
                case 7 -> ((DelayedUpdate) target).applyUpdate();
                case 8 -> ((DelayedCheck) target).check();
                case 9 -> ((DelayedRelease) target).release();
                case 10 -> {
                    ListenerMap listeners = (ListenerMap) ((ValueHolder) target).listeners;
                    // A null map means there is nothing to cancel; otherwise every registered
                    // listener is cancelled.
                    if (listeners != null) {
                        Iterator it = listeners.values().iterator();
                        while (it.hasNext()) {
                            ((RegisteredListener) it.next()).cancel();
                        }
                    }
                }
                case 11 -> ((DelayedFlush) target).flush();
                case 12 -> {
                    ArrayList executors = (ArrayList) target;
                    // All executors are told to stop before any wait, so they wind down in
                    // parallel. Each wait is capped at one second, so three executors wait at most
                    // about three seconds in total.
                    int size = executors.size();
                    for (int i = 0; i < size; i++) {
                        ((ExecutorService) executors.get(i)).shutdownNow();
                    }
                    int count = executors.size();
                    for (int i = 0; i < count; i++) {
                        ((ExecutorService) executors.get(i)).awaitTermination(1L, TimeUnit.SECONDS);
                    }
                }
                case 13 -> {
                    ExecutorService executorService = (ExecutorService) target;
                    executorService.shutdownNow();
                    executorService.awaitTermination(1L, TimeUnit.SECONDS);
                }
                case 14 -> UserDataStore.a((Bundle) target);
                case 15 -> {
                    SessionMetadata metadata = (SessionMetadata) target;
                    String userId = null;
                    boolean changed = false;
                    // A marked reference means an unsaved user id. The value is taken and the mark
                    // cleared under the lock, and the store write happens after the lock is
                    // released; only a run that sees the mark writes.
                    synchronized (metadata.userId) {
                        if (metadata.userId.isMarked()) {
                            userId = (String) metadata.userId.getReference();
                            metadata.userId.set(userId, false);
                            changed = true;
                        }
                    }
                    if (changed) {
                        metadata.store.writeUserId(metadata.sessionId, userId);
                    }
                }
                case 16 -> {
                    PendingKeyWrite pendingWrite = (PendingKeyWrite) target;
                    pendingWrite.pendingTask.set(null);
                    Map snapshot = null;
                    // Under the holder's lock, a marked key map is copied into an unmodifiable
                    // HashMap while the map's own lock is held, then the mark is cleared and the
                    // same reference kept. The store write runs after both locks are released and
                    // passes the internal flag.
                    synchronized (pendingWrite) {
                        if (pendingWrite.keys.isMarked()) {
                            KeyValueMap keyMap = (KeyValueMap) pendingWrite.keys.getReference();
                            synchronized (keyMap) {
                                snapshot = Collections.unmodifiableMap(new HashMap(keyMap.values));
                            }
                            pendingWrite.keys.set(pendingWrite.keys.getReference(), false);
                        }
                    }
                    if (snapshot != null) {
                        SessionMetadata metadata = pendingWrite.metadata;
                        metadata.store.writeKeyData(metadata.sessionId, snapshot, pendingWrite.internal);
                    }
                }
                case 17 -> ((DelayedResume) target).resume();
                case 18 -> ViewObserver.a((ViewObserver) target);
                case 19 -> {
                    IntentWork work = (IntentWork) target;
                    Log.w("FirebaseMessaging", "Service took too long to process intent: " + work.intent.getAction() + " finishing.");
                    // The warning names the intent action; the completion then receives a null
                    // result whatever state the work is in.
                    work.completion.setResult(null);
                }
                default -> {
                    // Any tag not matched above, including negative bytes, treats target as
                    // ScheduledWork and enqueues it wrapped with tag 9.
                    ScheduledWork work = (ScheduledWork) target;
                    ((WorkQueue) work.queue).enqueue(new TaggedWork(work, (byte) 9));
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws; the throw here only satisfies Java's flow rules, since
            // run cannot declare checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (from blocking queue and executor calls) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and unchecked, so the original Throwable is thrown with its real
        // type and no wrapper.
        throw (T) thrown;
    }
}
