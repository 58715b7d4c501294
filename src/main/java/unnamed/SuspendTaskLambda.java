/*
 * Packs twenty-two short coroutine bodies into one suspend-lambda class, picked by caseId, each
 * working on the two captured values firstArg and secondArg. A caller builds an instance with a
 * case and its values. invoke calls create to copy those values into a fresh instance bound to the
 * completion continuation, then runs invokeSuspend on it with Unit. invokeSuspend dispatches on
 * caseId, checks the resume value with throwOnFailure and runs the case body straight through:
 * task listener updates, download work and preference edits, camera setup and capture settings,
 * share intents, content-URI path lookup and URL connections. In the receiver cases the receiver
 * given to invoke becomes firstArg, so those bodies act on the scope or state they were invoked
 * with.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.net.Uri;
import android.os.Parcelable;
import android.util.Log;

import dev.fluttercommunity.plus.share.SharePlusPendingIntent;

import java.io.File;
import java.io.IOException;
import java.net.Proxy;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArrayDeque;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

import sun.misc.Unsafe;

public final class SuspendTaskLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the body that create, invoke and invokeSuspend run. Values 0 to 20 each have a
     * branch; any other value falls through to the ConfigSet case, which create rebuilds with id
     * 21.
     */
    public final byte caseId;
    /**
     * First captured value, or in receiver cases 8, 9, 13, 14 and 16 the receiver handed to
     * invoke. It is not final because create assigns it after construction in those cases.
     */
    public Object firstArg;
    /**
     * Second captured value, carried unchanged through create; its real type depends on caseId, as
     * the casts in create show.
     */
    public final Object secondArg;

    /**
     * The arity 2 passed to super matches the two parameters invoke takes, the receiver and the
     * completion continuation.
     */
    public SuspendTaskLambda(Object firstArg, Object secondArg, Continuation continuation, byte caseId) {
        super(2, continuation);
        this.caseId = caseId;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * Returns a fresh instance bound to the given continuation and keeps the captured values, so
     * each call runs on its own state. Cases 8, 9, 13, 14 and 16 keep only secondArg and take receiver
     * as firstArg.
     */
    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        byte b = this.caseId;
        if (b == 0) {
            return new SuspendTaskLambda((TaskObserver) this.firstArg, (TaskUpdate) this.secondArg, continuation, (byte) 0);
        } else if (b == 1) {
            return new SuspendTaskLambda((TaskListeners) this.firstArg, (TaskUpdate) this.secondArg, continuation, (byte) 1);
        } else if (b == 2) {
            return new SuspendTaskLambda((WorkManagerHolder) this.firstArg, (String) this.secondArg, continuation, (byte) 2);
        } else if (b == 3) {
            return new SuspendTaskLambda((DownloaderPlugin) this.firstArg, (String) this.secondArg, continuation, (byte) 3);
        } else if (b == 4) {
            return new SuspendTaskLambda((DownloaderPlugin) this.firstArg, (Long) this.secondArg, continuation, (byte) 4);
        } else if (b == 5) {
            return new SuspendTaskLambda((DownloadController) this.firstArg, (Completion) this.secondArg, continuation, (byte) 5);
        } else if (b == 6) {
            return new SuspendTaskLambda((String) this.firstArg, (CameraSetup) this.secondArg, continuation, (byte) 6);
        } else if (b == 7) {
            return new SuspendTaskLambda((TaskLookup) this.firstArg, (String) this.secondArg, continuation, (byte) 7);
        } else {
            // Receiver cases: the captured value moves to secondArg and the incoming receiver becomes
            // firstArg.
            if (b == 8) {
                SuspendTaskLambda lambda = new SuspendTaskLambda((ActiveState) this.secondArg, continuation, (byte) 8);
                lambda.firstArg = receiver;
                return lambda;
            } else if (b == 9) {
                SuspendTaskLambda lambda = new SuspendTaskLambda((BlockingCall) this.secondArg, continuation, (byte) 9);
                lambda.firstArg = receiver;
                return lambda;
            } else if (b == 10) {
                return new SuspendTaskLambda((PreferencesHolder) this.firstArg, (String) this.secondArg, continuation, (byte) 10);
            } else if (b == 11) {
                return new SuspendTaskLambda((CameraListValidator) this.firstArg, (List) this.secondArg, continuation, (byte) 11);
            } else if (b == 12) {
                return new SuspendTaskLambda((CameraPresenceSource) this.firstArg, (CameraListCallback) this.secondArg, continuation, (byte) 12);
            } else if (b == 13) {
                SuspendTaskLambda lambda = new SuspendTaskLambda((PruningProcessingQueue) this.secondArg, continuation, (byte) 13);
                lambda.firstArg = receiver;
                return lambda;
            } else if (b == 14) {
                SuspendTaskLambda lambda = new SuspendTaskLambda((Function2<Object, Object, Object>) this.secondArg, continuation, (byte) 14);
                lambda.firstArg = receiver;
                return lambda;
            } else if (b == 15) {
                return new SuspendTaskLambda((ShareRequest) this.firstArg, (Map) this.secondArg, continuation, (byte) 15);
            } else if (b == 16) {
                SuspendTaskLambda lambda = new SuspendTaskLambda((List) this.secondArg, continuation, (byte) 16);
                lambda.firstArg = receiver;
                return lambda;
            } else if (b == 17) {
                return new SuspendTaskLambda((Context) this.firstArg, (Uri) this.secondArg, continuation, (byte) 17);
            } else if (b == 18) {
                // Cases 18 and 19 use the constructor that takes the continuation first; the
                // fields end up the same as with the other four-argument constructor.
                return new SuspendTaskLambda(continuation, (Set) this.firstArg, (CameraController) this.secondArg, (byte) 18);
            } else if (b == 19) {
                return new SuspendTaskLambda(continuation, (CameraController) this.firstArg, (CameraRequest) this.secondArg, (byte) 19);
            } else if (b != 20) {
                // Any id outside 0 to 20 lands here and is rebuilt as 21, so an unknown id behaves
                // exactly like the ConfigSet case from then on.
                return new SuspendTaskLambda((ConfigSet) this.firstArg, (MeasurableHolder) this.secondArg, continuation, (byte) 21);
            } else {
                return new SuspendTaskLambda((URL) this.firstArg, (Proxy) this.secondArg, continuation, (byte) 20);
            }
        }
    }

    /**
     * Builds a new instance through create and runs it at once with Unit as the resume value. The
     * casts on receiver only check the receiver type; every case then uses its captured fields.
     */
    @Override
    public final Object invoke(Object receiver, Object completion) {
        byte b = this.caseId;
        if (b == 0) {
            return ((SuspendTaskLambda) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        } else if (b == 1) {
            return ((SuspendTaskLambda) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        } else if (b == 2) {
            return ((SuspendTaskLambda) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        } else if (b == 3) {
            return ((SuspendTaskLambda) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        } else if (b == 4) {
            return ((SuspendTaskLambda) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        } else if (b == 5) {
            return ((SuspendTaskLambda) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        } else if (b == 6) {
            return ((SuspendTaskLambda) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        } else if (b == 7) {
            return ((SuspendTaskLambda) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        } else if (b == 8) {
            // Case 8 expects a StateBase receiver, which create stores in firstArg for the level
            // comparison in invokeSuspend.
            return ((SuspendTaskLambda) create((StateBase) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        } else if (b == 9) {
            return ((SuspendTaskLambda) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        } else if (b == 10) {
            return ((SuspendTaskLambda) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        } else if (b == 11) {
            return ((SuspendTaskLambda) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        } else if (b == 12) {
            return ((SuspendTaskLambda) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        } else if (b == 13) {
            // Case 13 passes the receiver uncast, so any object is accepted and becomes the
            // element pushed onto the pruning queue.
            return ((SuspendTaskLambda) create(receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        } else if (b == 14) {
            return ((SuspendTaskLambda) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        } else if (b == 15) {
            return ((SuspendTaskLambda) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        } else if (b == 16) {
            // Case 16 expects a Resultable receiver, which invokeSuspend then fills with path
            // items or resets.
            return ((SuspendTaskLambda) create((Resultable) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        } else if (b == 17) {
            return ((SuspendTaskLambda) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        } else if (b == 18) {
            return ((SuspendTaskLambda) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        } else if (b == 19) {
            return ((SuspendTaskLambda) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        } else if (b != 20) {
            return ((SuspendTaskLambda) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        } else {
            return ((SuspendTaskLambda) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Runs the body for caseId straight through and returns its value, so a result such as a work
     * info list, a URLConnection or a chooser Intent goes back through invoke to the caller. Cases
     * with nothing to return give Unit.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        // Every case runs inside this try, so a checked exception from a body, such as an
        // IOException from openConnection, leaves through rethrowUnchecked unchanged instead of
        // being wrapped.
        try {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            byte b = this.caseId;
            if (b == 0) {
                // throwOnFailure rethrows when the resume value is a failed Result; the Unit
                // passed by invoke always gets through. The case then hands the update's data to
                // one observer.
                ResultKt.throwOnFailure(result);
                ((TaskObserver) this.firstArg).onUpdate(((TaskUpdate) this.secondArg).data);
                return Unit.INSTANCE;
            } else if (b == 1) {
                ResultKt.throwOnFailure(result);
                // Case 1 sends the same update data to every registered listener, in the order the
                // listeners collection iterates.
                Iterator<TaskObserver> it = ((TaskListeners) this.firstArg).listeners.iterator();
                while (it.hasNext()) {
                    it.next().onUpdate(((TaskUpdate) this.secondArg).data);
                }
                return Unit.INSTANCE;
            } else if (b == 2) {
                ResultKt.throwOnFailure(result);
                // Blocks the calling thread on the future until WorkManagerHolder returns the work
                // tagged with this task id. For id 42 the tag is "taskId=42".
                return ((WorkManagerHolder) this.firstArg).workInfosByTag("taskId=" + this.secondArg).future.get();
            } else if (b == 3) {
                ResultKt.throwOnFailure(result);
                Context context = ((DownloaderPlugin) this.firstArg).applicationContext;
                // A null applicationContext means the plugin has no context yet; the Kotlin
                // intrinsic raises the uninitialized-property exception naming applicationContext.
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("applicationContext");
                    throw null;
                }
                String taskId = (String) this.secondArg;
                // Cancels all work carrying the same "taskId=" tag that case 2 queries, so both
                // cases must keep this tag format in step.
                TaskRecord operation = WorkManagerHolder.of(context).cancelByTag("taskId=" + taskId);
                Object outcome;
                try {
                    // Waits for the cancel to finish. Any throwable is swallowed and logged as a
                    // warning, so the caller gets either the operation's result or the Integer
                    // that Log.w returns.
                    outcome = operation.result.future.get();
                } catch (Throwable e) {
                    outcome = Integer.valueOf(Log.w("BackgroundDownloader", "Could not kill task wih id " + taskId + " in operation: " + operation));
                }
                return outcome;
            } else if (b == 4) {
                ResultKt.throwOnFailure(result);
                Context context = ((DownloaderPlugin) this.firstArg).applicationContext;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("applicationContext");
                    throw null;
                }
                SharedPreferences.Editor edit = PreferenceAccess.preferences(context).edit();
                // A null handle removes the stored key so a later read finds nothing; a non-null
                // handle is logged and stored as a long under that key.
                Long rawHandle = (Long) this.secondArg;
                if (rawHandle != null) {
                    long longValue = rawHandle.longValue();
                    Log.d("BackgroundDownloader", "Registering callbackDispatcher handle " + longValue);
                    edit.putLong("com.bbflight.background_downloader.callbackDispatcherRawHandle", longValue);
                } else {
                    edit.remove("com.bbflight.background_downloader.callbackDispatcherRawHandle");
                }
                // apply writes in the background, so the returned editor does not mean the value
                // has reached storage yet.
                edit.apply();
                return edit;
            } else if (b != 5) {
                if (b == 6) {
                    ResultKt.throwOnFailure(result);
                    String id = (String) this.firstArg;
                    // The id is formatted only for the log line; the raw id goes into the
                    // descriptors and error reports.
                    Log.d("CXCP", "Initializing CameraDeviceSetupCompat for " + CameraIdFormatter.format(id));
                    CameraSetup compat = (CameraSetup) this.secondArg;
                    ErrorReporter reporter = compat.errorReporter;
                    CameraSetupResult setupResult;
                    try {
                        // Reading cameraPair can throw, and the catch below turns camera failures
                        // into error reports and a null result.
                        CameraPair pairValue = compat.cameraPair.getValue();

                        ArrayList list = new ArrayList();

                        CameraInfo firstCamera = pairValue.first;
                        if (firstCamera != null) {
                            // Each camera present in the pair adds a descriptor with the same id,
                            // so the list holds zero, one or two entries.
                            list.add(new CameraDescriptor(firstCamera.source, id));
                        }
                        CameraInfo secondCamera = pairValue.second;
                        if (secondCamera != null) {
                            // An UnsupportedOperationException for the second camera drops only
                            // that entry, keeping the first camera in the list.
                            try {
                                list.add(new CameraDescriptor(secondCamera.source, id));
                            } catch (UnsupportedOperationException e) {
                            }
                        }
                        setupResult = new CameraSetupResult(list);
                    } catch (Exception e) {
                        // Maps the access-exception reason to an error code: 1 gives 3, 2 gives 6,
                        // 3 gives 0, 4 gives 1, 5 keeps the default 2, and any other reason gives
                        // 11 with an extra log. For example reason 4 reports code 1.
                        if (e instanceof CameraAccessException) {
                            Log.w("CXCP", "Failed to execute call: Camera encountered an error: " + e.getMessage());
                            int errorCode = 2;
                            int reason = ((CameraAccessException) e).getReason();
                            if (reason != 1) {
                                if (reason != 2) {
                                    if (reason != 3) {
                                        if (reason != 4) {
                                            if (reason != 5) {
                                                Log.w("CXCP", "Unexpected CameraAccessException: " + e);
                                                errorCode = 11;
                                            }
                                        } else {
                                            errorCode = 1;
                                        }
                                    } else {
                                        errorCode = 0;
                                    }
                                } else {
                                    errorCode = 6;
                                }
                            } else {
                                errorCode = 3;
                            }
                            // Camera access failures are reported with true as the third argument;
                            // the generic runtime failures below use false.
                            reporter.report(errorCode, id, true);
                        } else if ((e instanceof IllegalArgumentException) || (e instanceof SecurityException) || (e instanceof UnsupportedOperationException) || (e instanceof NullPointerException)) {
                            Log.w("CXCP", "Failed to execute call: Unexpected exception: " + e.getMessage());
                            reporter.report(9, id, false);
                        } else if (e instanceof IllegalStateException) {
                            // An IllegalStateException is only logged at debug level and produces
                            // no report, only the null result.
                            Log.d("CXCP", "Failed to execute call: Camera may be closed");
                        } else {
                            // Any other exception leaves the case and goes through the outer catch
                            // to rethrowUnchecked.
                            throw e;
                        }
                        // Every handled failure ends here, so callers get null instead of a
                        // CameraSetupResult.
                        setupResult = null;
                    }
                    return setupResult;
                } else if (b == 7) {
                    ResultKt.throwOnFailure(result);
                    // Returns whatever the lookup gives for the captured id; no waiting or error
                    // handling is added here.
                    return ((TaskLookup) this.firstArg).lookup((String) this.secondArg);
                } else if (b == 8) {
                    ResultKt.throwOnFailure(result);
                    StateBase state = (StateBase) this.firstArg;
                    // True only when the receiver state is an ActiveState whose level is at most
                    // the captured level. Levels 2 and 3 give true, 4 and 3 give false, and a
                    // state of any other kind gives false.
                    return state instanceof ActiveState && ((ActiveState) state).level <= ((ActiveState) this.secondArg).level;
                } else if (b == 9) {
                    ResultKt.throwOnFailure(result);
                    // Case 9 runs a blocking call tied to the Job of the receiver scope, using a
                    // Latch as that job's completion handler so the call can be interrupted.
                    CoroutineContext context = ((CoroutineScope) this.firstArg).getCoroutineContext();
                    BlockingCall block = (BlockingCall) this.secondArg;
                    try {
                        Latch latch = new Latch();
                        // A context without a Job goes to Failures.illegalState with that context
                        // in the message.
                        Job job = (Job) context.get(Job.Key);
                        if (job == null) {
                            Failures.illegalState("Current context doesn't contain Job in it: ", context);
                            job = null;
                        }
                        // Registers the latch as a completion handler on the job and keeps the
                        // handle in the latch, so release can undo the registration later.
                        latch.cancelHandle = CompletionHandlers.register(job, true, latch);
                        // Runs the block once the latch state is settled.
                        while (true) {
                            Unsafe unsafe = UnsafeHolder.UNSAFE;
                            long offset = Latch.stateOffset;
                            // Reads the latch state. State 0 is swapped to 0 and the block runs;
                            // if the swap fails the loop reads again. States 2 and 3 run the block
                            // as well, and any other state goes to Latch.fail.
                            int latchState = unsafe.getIntVolatile(latch, offset);
                            if (latchState != 0) {
                                if (latchState != 2 && latchState != 3) {
                                    Latch.fail(latchState);
                                    throw null;
                                }
                            } else if (!unsafe.compareAndSwapInt(latch, offset, latchState, 0)) {
                                continue;
                            }
                            try {
                                // The block's value is the case result; release in finally runs
                                // whether the block returns or throws.
                                return block.invoke();
                            } finally {
                                latch.release();
                            }
                        }
                    } catch (Exception cause) {
                        // An interrupt during the block becomes a CancellationException with the
                        // interrupt as its cause; every other exception is rethrown as is.
                        if (cause instanceof InterruptedException) {
                            throw new CancellationException("Blocking call was interrupted due to parent cancellation").initCause(cause);
                        }
                        throw cause;
                    }
                } else if (b == 10) {
                    ResultKt.throwOnFailure(result);
                    // commit writes at once and returns whether the removal was stored, unlike
                    // apply in case 4.
                    return ((PreferencesHolder) this.firstArg).prefs().edit().remove((String) this.secondArg).commit();
                } else if (b == 11) {
                    ResultKt.throwOnFailure(result);
                    List candidates = (List) this.secondArg;
                    // Collects the frame rate of every candidate into one range; an empty
                    // candidate list still reaches build.
                    CameraRangeBuilder builder = new CameraRangeBuilder();
                    for (Object candidate : candidates) {
                        builder.add(((CameraCandidate) candidate).frameRate);
                    }
                    // True when the combined range's upper bound is above 30. An upper bound of 60
                    // gives true; exactly 30 gives false.
                    return builder.build().info.range().getUpper().intValue() > 30;
                } else if (b != 12) {
                    if (b == 13) {
                        ResultKt.throwOnFailure(result);
                        // Case 13 appends the receiver element to the queue's pending items, then
                        // drains the queued updates into the same deque.
                        Object element = this.firstArg;
                        PruningProcessingQueue queue = (PruningProcessingQueue) this.secondArg;

                        ArrayDeque arrayDeque = queue.pendingItems;
                        arrayDeque.addLast(element);
                        SmartList continuations = (SmartList) queue.updates;
                        // Pulls updates until the Closed marker arrives; each is passed to
                        // Cleanup.check before being appended after the element. The deque order
                        // is therefore pending items, then element, then updates.
                        for (Object next = continuations.next(); !(next instanceof Closed); next = continuations.next()) {
                            Cleanup.check(next);
                            arrayDeque.addLast(next);
                        }
                        // onPrune then receives the whole deque, including items that were pending
                        // before this call, not just the new ones.
                        Log.d("CXCP", "PruningProcessingQueue: Pruning " + arrayDeque);
                        ((SuspendAction) queue.onPrune).invoke(arrayDeque);
                        return Unit.INSTANCE;
                    } else if (b == 14) {
                        ResultKt.throwOnFailure(result);
                        // The dispatcher comes from the receiver scope's context, so the launched
                        // task starts on the caller's dispatcher; it is null when the context has
                        // no interceptor.
                        CoroutineDispatcher dispatcher = (CoroutineDispatcher) ((CoroutineScope) this.firstArg).getCoroutineContext().get(ContinuationInterceptor.Key);
                        CompletableResult slot = new CompletableResult();

                        // The task starts undispatched on the caller's dispatcher and writes its
                        // result into slot.
                        Launcher.launch(GlobalScope.INSTANCE, dispatcher, CoroutineStart.UNDISPATCHED, new TaskSuspendLambda(slot, (Function2<Object, Object, Object>) this.secondArg, null, (byte) 16));
                        // Loops only while the slot is empty: an InterruptedException from the
                        // wait is swallowed and the wait retried. Any other exception propagates.
                        while (!slot.hasResult()) {
                            try {
                                // Blocking.run waits on the dispatcher through a ResultWaiter on
                                // the same slot and returns its value directly.
                                return Blocking.run(dispatcher, new ResultWaiter(slot, null, (byte) 2));
                            } catch (Exception e) {
                                if (!(e instanceof InterruptedException)) {
                                    throw e;
                                }
                            }
                        }
                        // Reached when the slot already holds a result, so take returns it without
                        // waiting.
                        return slot.take();
                    } else if (b != 15) {
                        if (b == 16) {
                            ResultKt.throwOnFailure(result);
                            // Case 16 receives the player as the receiver and the captured path
                            // list.
                            Resultable player = (Resultable) this.firstArg;
                            List paths = (List) this.secondArg;
                            if (paths != null) {
                                Iterator iterator = paths.iterator();
                                while (iterator.hasNext()) {
                                    String path = (String) iterator.next();
                                    player.offer(new PathItem(path));
                                }
                            } else {
                                // A null list resets the player and clears its items; an empty
                                // non-null list changes nothing.
                                player.reset();
                                player.items.clear();
                            }
                            return Unit.INSTANCE;
                        } else if (b == 17) {
                            ResultKt.throwOnFailure(result);
                            // Asks only for the "_data" column of the given Uri; a null cursor
                            // ends the case with null.
                            Cursor cursor = ((Context) this.firstArg).getContentResolver().query((Uri) this.secondArg, new String[]{"_data"}, null, null, null);
                            if (cursor != null) {
                                String dataPath = null;
                                try {
                                    // An empty cursor leaves dataPath null; otherwise the first
                                    // row's value is read, and getColumnIndexOrThrow throws if the
                                    // column is missing.
                                    if (cursor.moveToFirst()) {
                                        dataPath = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                                    }
                                } catch (Throwable th) {
                                    // On failure closeFinally closes the cursor with the throwable
                                    // attached as context, then the original is rethrown.
                                    CloseableKt.closeFinally(cursor, th);
                                    throw th;
                                }
                                // The success path closes the cursor itself and returns the path,
                                // which may still be null.
                                cursor.close();
                                return dataPath;
                            }
                            return null;
                        } else if (b == 18) {
                            ResultKt.throwOnFailure(result);
                            // An empty set leaves the controller unchanged.
                            if (!((Set) this.firstArg).isEmpty()) {
                                ConfigSet configSet = new ConfigSet((Set) this.firstArg, true);
                                QualityRange sessionRange = null;
                                // The session range is read only when ranges is present, so the
                                // default mode comes from it only in that case.
                                if (configSet.ranges.getValue().isPresent()) {
                                    sessionRange = configSet.session.getValue();
                                }
                                // Mode starts at 1. A session default of 2 gives 2; no session
                                // range or a default of -1 keeps 1.
                                int mode = 1;
                                if (sessionRange != null) {
                                    int defaultMode = sessionRange.info.defaultMode;
                                    // -1 means no mode is set
                                    if (defaultMode != -1) {
                                        mode = defaultMode;
                                    }
                                }

                                CameraController controller = (CameraController) this.secondArg;
                                int changed;
                                // Compares and sets state under the controller lock. Listeners are
                                // notified outside the lock and only on a real change, so setting
                                // the same mode twice notifies once.
                                synchronized (controller.lock) {
                                    if (controller.state != mode) {
                                        controller.state = mode;
                                        changed = 1;
                                    } else {
                                        changed = 0;
                                    }
                                }
                                if (changed != 0) {
                                    controller.notifyListeners();
                                }
                            }
                            return Unit.INSTANCE;
                        } else if (b == 19) {
                            ResultKt.throwOnFailure(result);
                            CameraController controller = (CameraController) this.firstArg;
                            // Case 19 builds the AE, AF and AWB capture settings for this request
                            // id and submits them to the active session.
                            long requestId = ((CameraRequest) this.secondArg).requestId;

                            Integer autoMode = 1;
                            CameraDeviceHandle handle = controller.session;

                            // Without an active session the request is not sent; a CameraException
                            // is reported instead.
                            if (handle == null) {
                                controller.reportError(new CameraException("Camera is not active."));
                            } else {
                                boolean current;
                                synchronized (controller.lock) {
                                    // A request whose id no longer matches activeId is dropped
                                    // silently, so only the latest request reaches the camera.
                                    current = requestId == controller.activeId;
                                }
                                if (current) {
                                    int mode;
                                    int currentState;
                                    boolean enabled;
                                    Integer exposure;
                                    Integer focus;
                                    // All five values are read under one lock, so the request is
                                    // built from a single consistent snapshot.
                                    synchronized (controller.lock) {
                                        mode = controller.mode;
                                        currentState = controller.state;
                                        enabled = controller.enabled;
                                        exposure = controller.exposure;
                                        focus = controller.focus;
                                    }

                                    int resolveMode = controller.resolveMode(mode, enabled, exposure);
                                    // AF mode trace: an explicit focus value wins; without one,
                                    // state 3 keeps 3 and any other state gives 4.
                                    int afMode = 3;
                                    if (focus != null) {
                                        afMode = focus;
                                    } else if (currentState == 1 || currentState != 3) {
                                        afMode = 4;
                                    }
                                    // The AE mode comes from resolveMode on the snapshot, passed
                                    // through resolveAeMode against the camera characteristics.
                                    CaptureKeyValue aeEntry = new CaptureKeyValue(CaptureRequest.CONTROL_AE_MODE, CameraModes.resolveAeMode(controller.settings.characteristics, resolveMode));
                                    CameraCharacteristicsWrapper characteristics = controller.settings.characteristics;

                                    // Falls back to mode 4, then 1, then 0 when the requested AF mode is unsupported
                                    int supportedAfMode = 4;
                                    // Example: a requested mode 3 that the camera lacks falls back
                                    // to 4 when 4 is supported; without 4 it uses 1 when
                                    // supported, otherwise 0.
                                    if (CameraModes.supportedAf(characteristics).contains(afMode)) {
                                        supportedAfMode = afMode;
                                    } else if (!CameraModes.supportedAf(characteristics).contains(4)) {
                                        supportedAfMode = CameraModes.supportedAf(characteristics).contains(autoMode) ? 1 : 0;
                                    }
                                    CaptureKeyValue afEntry = new CaptureKeyValue(CaptureRequest.CONTROL_AF_MODE, Integer.valueOf(supportedAfMode));
                                    CameraCharacteristicsWrapper characteristics2 = controller.settings.characteristics;

                                    // AWB mode is 1 when the camera lists mode 1 as supported and
                                    // 0 otherwise.
                                    int awbMode = !CameraModes.supportedAwb(characteristics2).contains(autoMode) && !CameraModes.supportedAwb(characteristics2).contains(autoMode) ? 0 : 1;
                                    CaptureKeyValue[] entries = new CaptureKeyValue[3];
                                    entries[0] = aeEntry;
                                    entries[1] = afEntry;
                                    entries[2] = new CaptureKeyValue(CaptureRequest.CONTROL_AWB_MODE, Integer.valueOf(awbMode));
                                    Map parameters = MapUtils.mapOf(entries);
                                    try {
                                        // Submits the three settings with the default template and
                                        // standard priority; failures here or in onCompletion go
                                        // to reportError.
                                        PendingResult pending = handle.submit(parameters, RequestTemplate.DEFAULT, Priority.STANDARD);
                                        List listeners;
                                        synchronized (controller.lock) {
                                            listeners = ListUtils.copy(controller.listeners);
                                        }
                                        // The listener list is copied under the lock before this,
                                        // so the notifier works on a snapshot even if listeners
                                        // change later.
                                        pending.onCompletion(new ListenerNotifier(listeners, controller, (byte) 17));
                                    } catch (Exception e) {
                                        controller.reportError(e);
                                    }
                                }
                            }
                            return Unit.INSTANCE;
                        } else if (b != 20) {
                            ResultKt.throwOnFailure(result);
                            // Case 21 covers every id other than 0 to 20 and adds the holder's
                            // measurable to the config set.
                            ConfigSet configSet = (ConfigSet) this.firstArg;
                            Measurable measurable = ((MeasurableHolder) this.secondArg).measurable;
                            configSet.add(measurable);
                            return Unit.INSTANCE;
                        } else {
                            ResultKt.throwOnFailure(result);
                            URL url = (URL) this.firstArg;
                            Proxy proxy = (Proxy) this.secondArg;
                            // A null proxy becomes NO_PROXY, meaning a direct connection.
                            // openConnection returns the connection object without connecting yet.
                            if (proxy == null) {
                                proxy = Proxy.NO_PROXY;
                            }
                            return url.openConnection(proxy);
                        }
                    } else {
                        ResultKt.throwOnFailure(result);
                        // Case 15 builds a share chooser from the argument map, copying shared
                        // files into the request's cache dir first.
                        ShareRequest request = (ShareRequest) this.firstArg;
                        Map arguments = (Map) this.secondArg;

                        Context appContext = request.context;
                        File cacheDir = request.cacheDir();
                        File[] listFiles = cacheDir.listFiles();
                        // Clears copies from an earlier share. Each file is deleted, then the dir,
                        // and only when the dir exists and has entries.
                        if (cacheDir.exists() && listFiles != null && listFiles.length != 0) {
                            for (File file : listFiles) {
                                file.delete();
                            }
                            cacheDir.delete();
                        }

                        // Each of these keys must map to a String or be missing; another type
                        // makes the cast throw.
                        String text = (String) arguments.get("text");
                        String uriText = (String) arguments.get("uri");
                        String subject = (String) arguments.get("subject");
                        String title = (String) arguments.get("title");

                        List pathsArgument = (List) arguments.get("paths");
                        List paths = null;
                        // Entries that are not Strings are dropped, so ["a.png", 5] becomes
                        // ["a.png"]. A missing key leaves paths null, which later picks the
                        // plain-text share.
                        if (pathsArgument != null) {
                            paths = new ArrayList();
                            for (Object item : pathsArgument) {
                                if (item instanceof String) {
                                    paths.add(item);
                                }
                            }
                        }

                        List mimeTypesArgument = (List) arguments.get("mimeTypes");
                        List mimeTypes = null;
                        if (mimeTypesArgument != null) {
                            mimeTypes = new ArrayList();
                            for (Object item : mimeTypesArgument) {
                                if (item instanceof String) {
                                    mimeTypes.add(item);
                                }
                            }
                        }

                        ArrayList uris = null;
                        // Each path is checked, copied into the cache dir and turned into a
                        // content Uri, keeping the order of paths.
                        if (paths != null) {
                            uris = new ArrayList(paths.size());

                            for (Object item : paths) {
                                File file = new File((String) item);
                                boolean isSubPath;
                                try {
                                    // Canonical paths resolve ".." and links first, so a path that
                                    // leads into the cache dir by another route is still caught.
                                    String filePath = file.getCanonicalPath();
                                    String cacheDirPath = request.cacheDir().getCanonicalPath();
                                    isSubPath = PathUtils.isSubPath(filePath, cacheDirPath, false);
                                } catch (IOException e) {
                                    // A path that cannot be canonicalized counts as outside the
                                    // cache dir and is copied.
                                    isSubPath = false;
                                }

                                // A file already inside the cache dir stops the whole share
                                // through Failures.illegalState, so no intent is built.
                                if (isSubPath) {
                                    Failures.illegalState(StringFormatter.join("Shared file can not be located in '", request.cacheDir().getCanonicalPath(), "'"));
                                    return null;
                                } else {
                                    File shareDir = request.cacheDir();
                                    if (!shareDir.exists()) {
                                        // Recreates the dir, since the clean-up above may have
                                        // deleted it.
                                        shareDir.mkdirs();
                                    }
                                    File target = new File(shareDir, file.getName());

                                    FileCopier.copy(file, target);

                                    // Prefers the activity as the context for the FileProvider Uri
                                    // and falls back to the application context.
                                    Context context = request.activity;
                                    if (context == null) {
                                        context = appContext;
                                    }

                                    // The authority comes from the request's lazily computed
                                    // provider value.
                                    uris.add(FileProviders.uriFor(context, (String) request.authorityProvider.getValue(), target));
                                }
                            }
                        }

                        Intent shareIntent = new Intent();

                        // Without paths the share is plain text, and a given uri string replaces
                        // text in the TEXT extra.
                        if (uris == null) {
                            shareIntent.setAction("android.intent.action.SEND");
                            shareIntent.setType("text/plain");
                            shareIntent.putExtra("android.intent.extra.TEXT", uriText != null ? uriText : text);
                            if (subject != null && !TextUtils.isBlank(subject)) {
                                shareIntent.putExtra("android.intent.extra.SUBJECT", subject);
                            }
                            if (title != null && !TextUtils.isBlank(title)) {
                                shareIntent.putExtra("android.intent.extra.TITLE", title);
                            }
                        } else {
                            // Paths were given but produced no Uris, for example an empty paths
                            // list, so the share fails through Failures.illegalState.
                            if (uris.isEmpty()) {
                                Failures.illegalState("Error sharing files: No files found");

                                return null;
                            }

                            if (uris.size() == 1) {

                                String firstMime;
                                if (mimeTypes != null && !mimeTypes.isEmpty()) {
                                    firstMime = (String) CollectionsKt.first(mimeTypes);
                                } else {
                                    firstMime = "*/*";
                                }

                                shareIntent.setAction("android.intent.action.SEND");
                                shareIntent.setType(firstMime);
                                shareIntent.putExtra("android.intent.extra.STREAM", (Parcelable) CollectionsKt.first(uris));
                            } else {

                                shareIntent.setAction("android.intent.action.SEND_MULTIPLE");

                                // Common type of all files, widened to "type/*" or "*/*" where they differ
                                String commonType;
                                if (mimeTypes == null || mimeTypes.isEmpty()) {
                                    commonType = "*/*";
                                } else if (mimeTypes.size() == 1) {
                                    commonType = (String) CollectionsKt.first(mimeTypes);
                                } else {
                                    commonType = (String) CollectionsKt.first(mimeTypes);

                                    int lastIndex = mimeTypes.size() - 1;

                                    if (lastIndex >= 1) {
                                        int index = 1;
                                        while (true) {
                                            String mimeType = (String) mimeTypes.get(index);
                                            if (Intrinsics.areEqual(commonType, mimeType)) {
                                                if (index == lastIndex) {
                                                    break;
                                                }
                                                index++;
                                            } else if (ShareRequest.normalizeMime(commonType).equals(ShareRequest.normalizeMime((String) mimeTypes.get(index)))) {

                                                commonType = ShareRequest.normalizeMime((String) mimeTypes.get(index)).concat("/*");
                                                if (index == lastIndex) {
                                                    break;
                                                }
                                                index++;
                                            } else {

                                                commonType = "*/*";
                                                break;
                                            }
                                        }
                                    }

                                }

                                shareIntent.setType(commonType);

                                shareIntent.putParcelableArrayListExtra("android.intent.extra.STREAM", uris);
                            }
                            // For file shares the text, subject and title go in as extras next to
                            // the streams, each only when non-blank.
                            if (text != null && !TextUtils.isBlank(text)) {
                                shareIntent.putExtra("android.intent.extra.TEXT", text);
                            }
                            if (subject != null && !TextUtils.isBlank(subject)) {
                                shareIntent.putExtra("android.intent.extra.SUBJECT", subject);
                            }
                            if (title != null && !TextUtils.isBlank(title)) {
                                shareIntent.putExtra("android.intent.extra.TITLE", title);
                            }
                            // So the receiving app can read the content URIs attached to the intent.
                            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        }

                        Intent chooser;

                        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across
                        // shares. Its IntentSender, given to createChooser, is notified of the
                        // target the user picks.
                        PendingIntent broadcast = PendingIntent.getBroadcast(appContext, 0, new Intent(appContext, SharePlusPendingIntent.class), ((Number) request.flagsProvider.getValue()).intValue() | PendingIntent.FLAG_UPDATE_CURRENT);

                        chooser = Intent.createChooser(shareIntent, title, broadcast.getIntentSender());

                        // Text shares return the chooser at once, since no file permissions are
                        // needed.
                        if (uris == null) {
                            return chooser;
                        }

                        Context context = request.activity;
                        if (context == null) {
                            context = appContext;
                        }
                        PackageManager packageManager = context.getPackageManager();

                        // Resolves which activities can handle the chooser, using only
                        // default-category matches.
                        List resolvedComponents = packageManager.queryIntentActivities(chooser, PackageManager.MATCH_DEFAULT_ONLY);

                        // Lets every app that can take the share read and write the copied files
                        for (Object resolved : resolvedComponents) {
                            String packageName = ((ResolveInfo) resolved).activityInfo.packageName;

                            // Grants run per package and per Uri, so two packages and three files
                            // give six grants.
                            for (Object next : uris) {
                                Context grantContext = request.activity;
                                if (grantContext == null) {
                                    grantContext = appContext;
                                }

                                grantContext.grantUriPermission(packageName, (Uri) next, 3);
                            }
                        }
                        return chooser;
                    }
                } else {
                    ResultKt.throwOnFailure(result);
                    // Case 12 refreshes the camera list from the system manager, then publishes it
                    // and reports it to the callback.
                    CameraPresenceSource source = (CameraPresenceSource) this.firstArg;
                    CameraListCallback callback = (CameraListCallback) this.secondArg;
                    try {
                        String[] cameraIdList = ((CameraManager) source.manager).getCameraIdList();

                        ArrayList list = new ArrayList();
                        for (String cameraId : cameraIdList) {
                            CameraIdentifier identifier = null;
                            try {
                                // An id the factory rejects is logged and skipped, so one bad id
                                // does not fail the whole refresh.
                                identifier = CameraIdentifiers.create(cameraId, null, null);
                            } catch (IllegalArgumentException e) {
                                Log.w("PipePresenceSrc", "Could not create CameraIdentifier for system ID: " + cameraId, e);
                            }

                            if (identifier != null) {
                                list.add(identifier);
                            }
                        }

                        Log.d("PipePresenceSrc", "[FetchData] Refreshed camera list from hardware: " + list);

                        // The source is updated before the callback, and on failure publish(null,
                        // e) runs before onError, so listeners and the callback see the same
                        // outcome.
                        source.publish(list, null);

                        callback.onSuccess(list);
                    } catch (Exception e) {
                        Log.e("PipePresenceSrc", "[FetchData] Failed to refresh camera list from hardware.", e);

                        source.publish(null, e);

                        callback.onError(e);
                    }
                    return Unit.INSTANCE;
                }
            } else {
                ResultKt.throwOnFailure(result);
                // Case 5 stops the controller and cancels the completion, each only when it is
                // non-null.
                DownloadController controller = (DownloadController) this.firstArg;
                if (controller != null) {
                    controller.stop();
                }
                Completion completion = (Completion) this.secondArg;
                if (completion != null) {
                    completion.cancel(null);
                }
                return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // Rethrows any failure from a case unchanged, including checked ones, without wrapping
            // it.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Leaves firstArg null; create fills it with the receiver for the receiver cases.
     */
    public SuspendTaskLambda(Object secondArg, Continuation continuation, byte caseId) {
        super(2, continuation);
        this.caseId = caseId;
        this.secondArg = secondArg;
    }

    /**
     * Same fields as the first constructor, with the continuation first; create uses it for cases
     * 18 and 19.
     */
    public SuspendTaskLambda(Continuation continuation, Object firstArg, Object secondArg, byte caseId) {
        super(2, continuation);
        this.caseId = caseId;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    // Rethrows any throwable without declaring it, as Kotlin code does.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable, checked or not, is
        // thrown unchanged. The RuntimeException return type lets callers write throw at the call
        // site.
        throw (T) thrown;
    }
}
