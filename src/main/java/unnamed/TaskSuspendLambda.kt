// Result's throwOnFailure is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.util.Log
import io.flutter.plugins.sharedpreferences.SharedPreferencesPigeonOptions
import java.io.OutputStream
import java.net.HttpURLConnection
import java.util.Objects
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.isActive
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.FlowCollector

/**
 * One suspend-lambda class hosts many unrelated coroutine bodies, and caseId picks which
 * one runs. arg1, arg2 and value0 mean different things in each variant. wasInvoked records
 * whether the body has already reached its suspension point, so the next invokeSuspend call takes
 * the resume branch.
 */
class TaskSuspendLambda : CoroutineLambda, Function2<Any?, Any?, Any?> {
    // Selects which coroutine body this instance runs.
    @JvmField val caseId: Byte
    /**
     * Holds a captured value in most variants. Case 15 gets the coroutine scope here from create,
     * and case 20 stores its WorkQueue here before suspending so that its resume branch can read
     * it back.
     */
    @JvmField var arg1: Any? = null
    /**
     * Set only by the constructors and never changed afterwards. create reads it back when it
     * copies an instance for a new run.
     */
    @JvmField val arg2: Any?
    @JvmField var value0: Any? = null
    // Set before suspending, so a later call resumes instead of starting over.
    @JvmField var wasInvoked: Boolean = false

    /**
     * Builds a case 18 instance. The key goes into value0 and the Boolean to store goes into
     * wasInvoked, so in this variant wasInvoked carries data and is not a resume flag. Case 18
     * never suspends, so nothing else writes that field for it.
     */
    constructor(
        preferences: PreferencesBackend,
        options: SharedPreferencesPigeonOptions,
        key: String,
        value: Boolean,
        continuation: Continuation<*>?
    ) : super(2, continuation) {
        caseId = 18
        arg1 = preferences
        arg2 = options
        value0 = key
        wasInvoked = value
    }

    /**
     * create uses this constructor for cases 6 and 7. The SessionOwner lands in value0 and the two
     * request arguments land in arg1 and arg2.
     */
    constructor(owner: SessionOwner, continuation: Continuation<*>?, first: Any?, second: Any?, variant: Byte) : super(2, continuation) {
        caseId = variant
        value0 = owner
        arg1 = first
        arg2 = second
    }

    /**
     * Builds a case 19 instance. The list to encode is in arg2 and the preference key is in
     * value0.
     */
    constructor(writer: PreferencesWriter, list: List<*>, key: String, continuation: Continuation<*>?) : super(2, continuation) {
        caseId = 19
        arg1 = writer
        arg2 = list
        value0 = key
    }

    /**
     * create uses this constructor for cases 11, 17 and the default case. The first parameter goes
     * into value0: a Context, an IntentRequest or a StateStore respectively.
     */
    constructor(state: Any?, first: Any?, second: Any?, continuation: Continuation<*>?, variant: Byte) : super(2, continuation) {
        caseId = variant
        value0 = state
        arg1 = first
        arg2 = second
    }

    /**
     * Leaves value0 null, so that create can put the receiver value passed to invoke into value0
     * afterwards. Cases 0, 12 and 14 use it without setting value0.
     */
    constructor(first: Any?, second: Any?, continuation: Continuation<*>?, variant: Byte) : super(2, continuation) {
        caseId = variant
        arg1 = first
        arg2 = second
    }

    /**
     * Used for cases 1 and 2, which keep a String (a flow key or a camera id) in value0 next to
     * the two captured objects.
     */
    constructor(first: Any?, key: String, second: Any?, continuation: Continuation<*>?, variant: Byte) : super(2, continuation) {
        caseId = variant
        arg1 = first
        value0 = key
        arg2 = second
    }

    /**
     * Used for cases 15 and 20, which start with only arg2. arg1 is filled later: case 15 gets it
     * from create, and case 20 sets it just before suspending.
     */
    constructor(second: Any?, continuation: Continuation<*>?, variant: Byte) : super(2, continuation) {
        caseId = variant
        arg2 = second
    }

    /**
     * Registers a parallel download in DownloaderPlugin.parallelDownloads under its task id, where
     * its chunks' status and progress updates find it (CoroutineTask and MultiStateSuspendLambda
     * case 1), until its statusResult has completed.
     */
    private fun register(runner: ParallelDownloadRunner) {
        // The task id is read once, here, so the completion handler removes the same key even if
        // the runner's current task is replaced later.
        val taskId = runner.taskRunner.currentTask().taskId
        DownloaderPlugin.parallelDownloads[taskId] = runner
        // The two-argument remove deletes the entry only while it still maps to this runner. A
        // newer runner registered under the same task id therefore survives this runner's
        // completion.
        runner.statusResult.invokeOnCompletion { DownloaderPlugin.parallelDownloads.remove(taskId, runner) }
    }

    /**
     * Runs a processing loop. Each pass selects on either a new update from the queue's channel or
     * the completion of the job held in current. When no job is held and items are pending, it
     * launches the first pending item. Every exit from the loop calls queue.finish with the error,
     * if any, and then rethrows that error.
     */
    private fun pruneProcessingQueue(t: Any?): Any? {
        val queue = arg2 as PruningProcessingQueue
        val pending = queue.pendingItems
        val scope: CoroutineScope
        val current: ValueHolder
        // True when this call resumes after the select suspended, in which case t carries the
        // select's outcome.
        var resumed = wasInvoked
        if (resumed) {
            // Restores the holder and scope that were saved into value0 and arg1 just before the
            // select suspended.
            current = value0 as ValueHolder
            scope = arg1 as CoroutineScope
        } else {
            // On a fresh start, t is the Unit passed by invoke; throwOnFailure throws only if t is
            // a failed Result.
            Result<Any?>(t).throwOnFailure()
            scope = arg1 as CoroutineScope
            current = ValueHolder()
        }
        var error: Throwable? = null
        processing@ while (true) {
            if (resumed) {
                // Cleared at once, so only the first pass after a resumption checks t. Later
                // passes build a new select.
                resumed = false
                try {
                    // A failed select outcome is rethrown here so that the two catch blocks below
                    // classify it, exactly as they do for failures raised on a fresh pass.
                    Result<Any?>(t).throwOnFailure()
                } catch (e: CancellationException) {
                    Log.d("CXCP", "PruningProcessingQueue: Scope cancelled")
                    break@processing
                } catch (e: Throwable) {
                    error = e
                    Log.e("CXCP", "Encountered exception during processing", e)
                    break@processing
                }
            } else {
                // When the scope is no longer active, the loop ends with error still null, so
                // finish receives null and nothing is rethrown.
                if (!scope.isActive) {
                    break@processing
                }
                try {
                    val selector = ClauseSelector(context)
                    // Always waits on the updates channel. The handler is SuspendTaskLambda
                    // variant 13, built with the queue.
                    selector.addClause((queue.updates as BufferedChannel).onReceive(), SuspendTaskLambda(queue, null, 13.toByte()))
                    val inFlight = current.value as DeferredValue?
                    if (inFlight != null) {
                        // The await clause is added only while a job is in flight. With nothing
                        // held in current, the select waits on the channel alone.
                        selector.addClause(inFlight.onAwait(), NestedBlock(current, null, 6.toByte()))
                    }
                    // The locals are written to fields before selecting, because this same
                    // instance is the continuation that the select resumes.
                    arg1 = scope
                    value0 = current
                    wasInvoked = true
                    // If the selector's state has already been selected, the selection completes
                    // without waiting; otherwise awaitSelection may suspend.
                    val selected = if (UnsafeHolder.UNSAFE.getObjectVolatile(selector, ClauseSelector.STATE_OFFSET) is SelectedState) {
                        selector.completeSelected(this)
                    } else {
                        selector.awaitSelection(this)
                    }
                    // When the select finishes without suspending, control falls through to the
                    // pending check in this same pass.
                    if (selected === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                } catch (e: CancellationException) {
                    Log.d("CXCP", "PruningProcessingQueue: Scope cancelled")
                    break@processing
                } catch (e: Throwable) {
                    error = e
                    Log.e("CXCP", "Encountered exception during processing", e)
                    break@processing
                }
            }
            // A new item starts only while current.value is null, so current holds at most one
            // launched job at a time.
            if (!pending.isEmpty() && current.value == null) {
                val next = pending.first()
                // The first pending item is launched as an async job in the scope; the job's body
                // is CoroutineTask variant 19, built with the queue and the item.
                val job = Launcher.async(scope, null, null, CoroutineTask(queue, next, null, 19.toByte()), 3)
                // If the new job is already cancelled, the loop stops and the item stays in
                // pending, because removeFirst has not run yet.
                if (job.isCancelled) {
                    Log.i("CXCP", "Unable to process $next due to Job cancellation")
                    break@processing
                }
                // The item is removed only after the launch has succeeded, and the new job becomes
                // the in-flight value watched by the next select.
                pending.removeFirst()
                current.value = job
            }
        }
        // Runs on every loop exit, including scope cancellation, where error stays null.
        queue.finish(error)
        if (error != null) {
            throw error
        }
        return null
    }

    /**
     * Runs the request's block on the request's dispatcher and passes the resulting Intent to
     * handleIntent. The outcome is reported through callback. A CancellationException is rethrown
     * instead of being reported as a failure.
     */
    private fun handleIntentResult(t: Any?): Any? {
        val callback = arg1 as CallbackLambda
        val request = value0 as IntentRequest
        // Remembers whether this call resumes after withContext suspended, in which case t is the
        // block's result.
        val resumed = wasInvoked
        if (!resumed) {
            Result<Any?>(t).throwOnFailure()
        }
        try {
            val intentResult: Any?
            if (resumed) {
                Result<Any?>(t).throwOnFailure()
                intentResult = t
            } else {
                val dispatcherContext = request.dispatcherContext
                // The block is SuspendTaskLambda variant 15, built with the request and the map
                // from arg2. Its result is expected to be the Intent.
                val block = SuspendTaskLambda(request, arg2 as Map<*, *>, null, 15.toByte())
                // Set before withContext because this instance is passed as the continuation and
                // may be resumed later.
                wasInvoked = true
                intentResult = Launcher.withContext(dispatcherContext, block, this)
                if (intentResult === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            // A result that is not an Intent fails the cast here, and the generic catch below
            // reports it through callback.
            request.handleIntent(intentResult as Intent)
            callback.invoke(Result.success(Unit))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            callback.invoke(Result.failure<Unit>(e))
        }

        return Unit
    }

    /**
     * Registers a ForwardingConsumer for the Activity in arg2 on tracker.backend, using an inline
     * executor, and then waits for the producer in value0 to close. UnregisterAction is built with
     * the same consumer and passed as the close action, so the listener that gets removed is the
     * one that was added.
     */
    private fun forwardWindowLayouts(t: Any?): Any? {
        val tracker = arg1 as LayoutTracker
        if (wasInvoked) {
            Result<Any?>(t).throwOnFailure()
        } else {
            Result<Any?>(t).throwOnFailure()
            val producer = value0 as ChannelProducer
            val consumer = ForwardingConsumer(producer, 3.toByte())
            // The consumer forwards into the producer that create placed in value0 as this
            // lambda's receiver.
            tracker.backend.registerListener(arg2 as Activity, InlineExecutor(3.toByte()), consumer)
            val unregister = UnregisterAction(tracker, consumer, 1.toByte())
            wasInvoked = true
            // Nothing after the registration stays in locals, so no state needs saving before this
            // suspension point.
            if (ProducerScopes.awaitClose(producer, unregister, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit
    }

    /**
     * Returns a fresh instance with the same caseId and the same captured fields. In the variants
     * that take a receiver, value is stored in value0, or in arg1 for case 15, because each body
     * reads it from that field. Case 18 copies wasInvoked because there it is the Boolean to
     * write.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        when (caseId.toInt()) {
            0 -> return TaskSuspendLambda(arg1 as MethodInvocation, arg2 as DownloaderPlugin, completion, 0.toByte())
            1 -> return TaskSuspendLambda(arg1 as SharedState, value0 as String, arg2 as FlowTarget, completion, 1.toByte())
            2 -> return TaskSuspendLambda(arg1 as CameraController, value0 as String, arg2 as CameraStateCallback, completion, 2.toByte())
            3 -> {
                val instance = TaskSuspendLambda(arg1 as FlowCollector<Any?>, arg2 as BufferedFlow, completion, 3.toByte())
                // value is the receiver of this run; case 3 reads it as the CoroutineScope, which
                // may be null.
                instance.value0 = value
                return instance
            }
            4 -> {
                val instance = TaskSuspendLambda(arg1 as SendTarget, arg2, completion, 4.toByte())
                instance.value0 = value
                return instance
            }
            5 -> {
                val instance = TaskSuspendLambda(arg1 as SerialExecutor, arg2 as Function2<Any?, Any?, Any?>, completion, 5.toByte())
                instance.value0 = value
                return instance
            }
            6 -> return TaskSuspendLambda(value0 as SessionOwner, completion, arg1 as List<*>, arg2 as RequestOptions, 6.toByte())
            7 -> return TaskSuspendLambda(value0 as SessionOwner, completion, arg1 as CaptureTarget, arg2 as Map<*, *>, 7.toByte())
            8 -> {
                val instance = TaskSuspendLambda(arg1 as SourceFlow, arg2 as ReplayFlow, completion, 8.toByte())
                instance.value0 = value
                return instance
            }
            9 -> {
                val instance = TaskSuspendLambda(arg1 as Function2<Any?, Any?, Any?>, arg2 as ResultSink, completion, 9.toByte())
                instance.value0 = value
                return instance
            }
            10 -> {
                val instance = TaskSuspendLambda(arg1 as JobConstraints, arg2 as NetworkRequestController, completion, 10.toByte())
                instance.value0 = value
                return instance
            }
            11 -> return TaskSuspendLambda(
                value0 as Context,
                arg1 as TaskListProvider,
                arg2 as BroadcastReceiver.PendingResult,
                completion,
                11.toByte()
            )
            12 -> return TaskSuspendLambda(arg1 as ParallelDownloadRunner, arg2 as HttpURLConnection, completion, 12.toByte())
            13 -> {
                val instance = TaskSuspendLambda(arg1 as CameraPresenceSource, arg2 as FlagHolder, completion, 13.toByte())
                instance.value0 = value
                return instance
            }
            14 -> return TaskSuspendLambda(arg1 as StreamSession, arg2 as ReplyCallback, completion, 14.toByte())
            15 -> {
                val instance = TaskSuspendLambda(arg2 as PruningProcessingQueue, completion, 15.toByte())
                // pruneProcessingQueue reads its CoroutineScope from arg1, so the receiver goes
                // there instead of into value0.
                instance.arg1 = value
                return instance
            }
            16 -> {
                val instance = TaskSuspendLambda(arg1 as CompletableResult, arg2 as Function2<Any?, Any?, Any?>, completion, 16.toByte())
                instance.value0 = value
                return instance
            }
            17 -> return TaskSuspendLambda(value0 as IntentRequest, arg1 as CallbackLambda, arg2 as Map<*, *>, completion, 17.toByte())
            // wasInvoked is passed as the value parameter, which keeps the stored Boolean across
            // the copy.
            18 -> return TaskSuspendLambda(
                arg1 as PreferencesBackend,
                arg2 as SharedPreferencesPigeonOptions,
                value0 as String,
                wasInvoked,
                completion
            )
            19 -> return TaskSuspendLambda(arg1 as PreferencesWriter, arg2 as List<*>, value0 as String, completion)
            20 -> return TaskSuspendLambda(arg2 as WorkQueue, completion, 20.toByte())
            21 -> {
                val instance = TaskSuspendLambda(arg1 as LayoutTracker, arg2 as Activity, completion, 21.toByte())
                instance.value0 = value
                return instance
            }
            else -> return TaskSuspendLambda(value0 as StateStore, arg1 as StoreKey, arg2 as ChangeListener, completion, 22.toByte())
        }
    }

    /**
     * Each call runs a new copy built by create and starts it with Unit as the initial result. The
     * fields of this instance stay untouched, so it can be invoked again.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as TaskSuspendLambda).invokeSuspend(Unit)
    }

    /**
     * Each branch follows the same pattern. On first entry it checks t, does its work, saves any
     * needed locals into fields and sets wasInvoked, then makes a suspending call with this as the
     * continuation. If that call returns COROUTINE_SUSPENDED, the branch returns it. On re-entry
     * it checks t and continues after the suspension point.
     */
    override fun invokeSuspend(t: Any?): Any? {
        when (caseId.toInt()) {
            0 -> {
                val taskId: String
                if (wasInvoked) {
                    // Restores the id saved at the lock step. The throwOnFailure after it rethrows
                    // a failed lock result.
                    taskId = value0 as String
                    Result<Any?>(t).throwOnFailure()
                } else {
                    Result<Any?>(t).throwOnFailure()
                    taskId = (arg1 as MethodInvocation).arguments as String
                    Log.v("BackgroundDownloader", "Returning task for taskId $taskId")
                    val taskQueue = DownloaderPlugin.taskQueue
                    // With no task queue, or a queue without a mutex, the lookup runs without
                    // locking.
                    if (taskQueue != null) {
                        val mutex = taskQueue.mutex
                        if (mutex != null) {
                            value0 = taskId
                            wasInvoked = true
                            if (mutex.lock(this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }
                }
                // The queue is read again after locking, so the search uses the queue as it is
                // while the mutex is held.
                val taskQueue = DownloaderPlugin.taskQueue
                var found: DownloadTask? = if (taskQueue != null) {
                    val matching = taskQueue.queue
                        .filter { (it as QueuedTask).task.taskId == taskId }
                        .map { (it as QueuedTask).task }
                    // If several queued entries share the id, the first one in queue order is
                    // returned.
                    if (matching.isNotEmpty()) matching.first() else null
                } else {
                    null
                }
                // Falls back to the task map stored in preferences when the queue has no match,
                // for example for an id that is not queued.
                if (found == null) {
                    val plugin = arg2 as DownloaderPlugin
                    val readLock = DownloaderPlugin.prefsLock.readLock()
                    // The read lock is released in finally, so a failure while reading the
                    // preferences does not leave prefsLock held.
                    readLock.lock()
                    try {
                        found = StoredTasks.taskMap(PreferenceAccess.preferences(plugin.applicationContext))[taskId]
                    } finally {
                        readLock.unlock()
                    }
                }
                // Unlocks the mutex of whatever task queue is current at this point, and only if
                // it has a mutex.
                val queueAfter = DownloaderPlugin.taskQueue
                if (queueAfter != null) {
                    val mutex = queueAfter.mutex
                    if (mutex != null) {
                        mutex.unlock(null)
                    }
                }
                // The result is the task encoded as a JSON string with JsonConfig.json, or null
                // when neither source had the id.
                return if (found != null) JsonConfig.json.encode(DownloadTask.serializer(), found) else null
            }
            1 -> {
                if (wasInvoked) {
                    Result<Any?>(t).throwOnFailure()
                } else {
                    Result<Any?>(t).throwOnFailure()
                    // Collects the primary flow of the SharedState with a CollectorLambda (variant
                    // 0) built from the key and the target; the branch returns Unit only when
                    // collection ends.
                    val flow: BufferedFlow = (arg1 as SharedState).primary as CallbackFlowSource
                    val collector = CollectorLambda(value0 as String, arg2 as FlowTarget, 0.toByte())
                    wasInvoked = true
                    if (flow.collect(collector, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            2 -> {
                val stateCallback = arg2 as CameraStateCallback
                val cameraId = value0 as String
                val error: Exception = if (wasInvoked) {
                    try {
                        Result<Any?>(t).throwOnFailure()
                        // A successful resume returns null without logging. A failed resume falls
                        // into the shared error handling below.
                        return null
                    } catch (e: Exception) {
                        e
                    }
                } else {
                    Result<Any?>(t).throwOnFailure()
                    try {
                        // Any Exception thrown while starting the open is captured as error, just
                        // like one delivered on resume.
                        val opener = (arg1 as CameraController).deviceOpener as CameraDeviceOpener
                        wasInvoked = true
                        if (opener.openCamera(cameraId, stateCallback, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        return null
                    } catch (e: Exception) {
                        e
                    }
                }
                Log.w("CXCP", "Failed to open " + CameraIds.describe(cameraId), error)
                val errorCode = CameraErrors.errorCodeOf(error)
                // An error code of 0 leads to no state update, so such failures are only logged.
                if (errorCode != 0) {
                    stateCallback.update(null, CameraErrorState(CameraErrorKind.CAMERA2_EXCEPTION, CameraErrorCode(errorCode), error, 2))
                }
                return null
            }
            3 -> {
                val scope = value0 as CoroutineScope?
                if (wasInvoked) {
                    Result<Any?>(t).throwOnFailure()
                } else {
                    Result<Any?>(t).throwOnFailure()
                    val collector = arg1 as FlowCollector<Any?>
                    val flow = arg2 as BufferedFlow
                    val capacity = flow.capacity
                    // A capacity of -3 becomes -2 before the channel is created; every other
                    // capacity is passed unchanged, so 64 stays 64.
                    val adjustedCapacity = if (capacity == -3) -2 else capacity
                    val block = CoroutineTask(flow, null, 8.toByte())
                    val channel = ChannelFactory.create(adjustedCapacity, flow.overflow, null, 4)
                    // The producer's context is built from the receiver scope and the flow's own
                    // context.
                    val producer = ChannelProducer(ScopeContexts.newContext(scope, flow.context), channel)
                    // At run time a suspend block is a Function2, which CoroutineTask is; the compiler can't see that.
                    @Suppress("CAST_NEVER_SUCCEEDS")
                    producer.start(CoroutineStart.ATOMIC, producer, block as suspend ChannelProducer.() -> Unit)
                    // The scope is no longer needed after this point and is dropped, so the
                    // suspended frame does not keep it.
                    value0 = null
                    wasInvoked = true
                    if (ChannelEmitter.emitAll(collector, producer, true, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            4 -> {
                // Exceptions are captured into the Result instead of being rethrown, including
                // cancellation, so the caller always receives a ChannelResultBox.
                val outcome: Result<Unit> = if (wasInvoked) {
                    try {
                        Result<Any?>(t).throwOnFailure()
                        Result.success(Unit)
                    } catch (e: Throwable) {
                        Result.failure(e)
                    }
                } else {
                    Result<Any?>(t).throwOnFailure()
                    val target = arg1 as SendTarget
                    try {
                        value0 = null
                        wasInvoked = true
                        if (target.send(arg2, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        Result.success(Unit)
                    } catch (e: Throwable) {
                        Result.failure(e)
                    }
                }
                // Success is boxed as Unit, and failure as a ClosedResult carrying the exception.
                return ChannelResultBox(if (outcome.isSuccess) Unit else ClosedResult(outcome.exceptionOrNull()))
            }
            5 -> {
                val executor = arg1 as SerialExecutor
                if (wasInvoked) {
                    Result<Any?>(t).throwOnFailure()
                    // On resume, t is the value awaited from deferred and is returned as the
                    // result.
                    return t
                }
                Result<Any?>(t).throwOnFailure()
                val scope = value0 as CoroutineScope
                val deferred = CompletableResult()
                val currentContext = executor.contextSource.current()
                // A WrappedContext is replaced by a new WrappedContext of its inner value before it is handed
                // to the queued work.
                val context = if (currentContext is WrappedContext) WrappedContext(currentContext.inner) else currentContext
                val work = QueuedWork(arg2 as Function2<Any?, Any?, Any?>, deferred, context, scope.coroutineContext)
                val state = executor.state
                // trySend never suspends. Its result is sorted into closed, failed, or accepted.
                val sendResult = (state.channel as BufferedChannel).trySend(work)
                if (sendResult is ClosedResult) {
                    // A closed channel rethrows its cause, or a ClosedChannelError when it was
                    // closed without one.
                    throw sendResult.cause ?: ClosedChannelError("Channel was closed normally")
                }
                if (sendResult !is FailedResult) {
                    // A worker is launched only when the counter was 0 before this increment. For
                    // example, the first send sees 0, launches the worker and leaves the counter
                    // at 1; a second send sees 1 and launches nothing.
                    if ((state.primary as CounterHolder).counter.getAndIncrement() == 0) {
                        Launcher.launch(state.scope as CoroutineScope, null, null, WorkerBlock(state, null, 7.toByte()), 3)
                    }
                    wasInvoked = true
                    // await returns either COROUTINE_SUSPENDED or the value directly, and either
                    // is returned as is.
                    return deferred.await(this)
                }
                // Reached only when trySend reports a FailedResult.
                Failures.illegalState("Check failed.")
                return null
            }
            6 -> {
                if (wasInvoked) {
                    Result<Any?>(t).throwOnFailure()
                    return t
                }
                Result<Any?>(t).throwOnFailure()
                // Submits the request list to the session and awaits the returned deferred; case 7
                // does the same with updateParameters.
                val deferred: DeferredValue = (value0 as SessionOwner).session().submitRequests(arg1 as List<*>, arg2 as RequestOptions)
                wasInvoked = true
                return (deferred as CompletableResult).await(this)
            }
            7 -> {
                if (wasInvoked) {
                    Result<Any?>(t).throwOnFailure()
                    return t
                }
                Result<Any?>(t).throwOnFailure()
                val deferred: DeferredValue = (value0 as SessionOwner).session().updateParameters(arg1 as CaptureTarget, arg2 as Map<*, *>)
                wasInvoked = true
                return (deferred as CompletableResult).await(this)
            }
            8 -> {
                val flow = arg2 as ReplayFlow
                if (wasInvoked) {
                    Result<Any?>(t).throwOnFailure()
                } else {
                    Result<Any?>(t).throwOnFailure()
                    // The command is the receiver stored in value0 by create.
                    when (value0 as SharingCommand) {
                        SharingCommand.START -> {
                            val source = arg1 as SourceFlow
                            value0 = null
                            wasInvoked = true
                            // START collects the source into the replay flow and returns only when
                            // that collection ends.
                            if (source.collect(flow, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                        SharingCommand.STOP -> {
                        }
                        // The buffer is updated while holding the flow's lock. With head index h,
                        // bufferCount b and queueCount q, the call receives h+b, the minimum
                        // collector index, h+b and h+b+q; for example, h=10, b=3 and q=2 give 13,
                        // min, 13 and 15.
                        SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> synchronized(flow) {
                            flow.updateBuffer(
                                flow.headIndex() + flow.bufferCount,
                                flow.minCollectorIndex,
                                flow.headIndex() + flow.bufferCount,
                                flow.headIndex() + flow.bufferCount + flow.queueCount
                            )
                        }
                    }
                }
                return Unit
            }
            9 -> {
                val sink = arg2 as ResultSink
                val resumed = wasInvoked
                // The scope is needed only to start the block, so a resumed call does not read
                // value0.
                val scope: CoroutineScope? = if (resumed) {
                    null
                } else {
                    Result<Any?>(t).throwOnFailure()
                    value0 as CoroutineScope
                }
                try {
                    val value: Any?
                    if (resumed) {
                        Result<Any?>(t).throwOnFailure()
                        value = t
                    } else {
                        val block = arg1 as Function2<Any?, Any?, Any?>
                        wasInvoked = true
                        value = block.invoke(scope, this)
                        if (value === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // Every outcome is handed to the sink instead of being rethrown. A
                    // CancellationException goes to onCancelled and any other Throwable goes to
                    // onError, including one thrown by onSuccess itself.
                    sink.onSuccess(value)
                } catch (e: CancellationException) {
                    sink.onCancelled()
                } catch (e: Throwable) {
                    sink.onError(e)
                }
                return Unit
            }
            10 -> {
                if (wasInvoked) {
                    Result<Any?>(t).throwOnFailure()
                } else {
                    Result<Any?>(t).throwOnFailure()
                    val producer = value0 as ChannelProducer
                    val constraints = arg1 as JobConstraints
                    // A request already present on the constraints is used as it is; otherwise one
                    // is built from the network type.
                    var request: NetworkRequest? = constraints.requestCompat.networkRequest
                    if (request == null) {
                        val networkType = constraints.networkType
                        if (networkType == NetworkKind.NOT_REQUIRED) {
                            request = null
                        } else {
                            // Built requests always need a validated internet connection. The
                            // NOT_VPN and NOT_RESTRICTED capabilities are removed, so VPN and
                            // restricted networks are not excluded.
                            var builder = NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                                .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED).removeCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN).removeCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
                            // The temporarily-unmetered capability is used only on API 30 and
                            // later. On older versions TEMPORARILY_UNMETERED falls into the when
                            // below and adds nothing beyond the base capabilities.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && networkType == NetworkKind.TEMPORARILY_UNMETERED) {
                                request = builder.addCapability(NetworkCapabilities.NET_CAPABILITY_TEMPORARILY_NOT_METERED).build()
                            } else {
                                when (networkType) {
                                    NetworkKind.METERED -> builder = builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                                    NetworkKind.UNMETERED -> builder = builder.addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
                                    NetworkKind.NOT_ROAMING -> builder = builder.addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING)
                                    else -> {
                                    }
                                }
                                request = builder.build()
                            }
                        }
                    }
                    // A null request means the network is not required. The channel is closed
                    // without a cause and no callback is registered.
                    if (request == null) {
                        producer.channel.close(false, null)
                        return Unit
                    }
                    val controller = arg2 as NetworkRequestController
                    // Launches CoroutineTask variant 16 in the producer. The callback built next
                    // is given that job together with the producer.
                    val job = Launcher.launch(producer, null, null, CoroutineTask(controller, producer, null, 16.toByte()), 3)
                    val callback = CallbackLambda(job, producer, 10.toByte())
                    val cleanup: Any
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        val connectivityManager = controller.connectivityManager
                        synchronized(SharedNetworkCallback.lock) {
                            val requests = SharedNetworkCallback.requests
                            // Emptiness is checked before the insert, so the shared default
                            // callback is registered only when this request is the first entry.
                            val empty = requests.isEmpty()
                            requests[callback] = request
                            if (empty) {
                                WorkLogger.get().debug(NetworkConstants.TAG, "NetworkRequestConstraintController register shared callback")
                                connectivityManager.registerDefaultNetworkCallback(SharedNetworkCallback)
                            } else if (SharedNetworkCallback.hasNetwork && SharedNetworkCallback.network != null) {
                                WorkLogger.get().debug(NetworkConstants.TAG, "NetworkRequestConstraintController send initial capabilities")
                                callback.invoke(
                                    if (SharedNetworkCallback.satisfies(request, SharedNetworkCallback.capabilities)) ConstraintsMet.INSTANCE
                                    else ConstraintsNotMet(7)
                                )
                            }
                        }
                        cleanup = DefaultCallbackCleanup(callback, connectivityManager, 20.toByte())
                    } else {
                        val connectivityManager = controller.connectivityManager
                        val networkCallback = NetworkCallbackImpl(callback)
                        val registered = FlagHolder()
                        try {
                            WorkLogger.get().debug(NetworkConstants.TAG, "NetworkRequestConstraintController register callback")
                            // Before API 30, each request registers its own callback for the
                            // specific NetworkRequest.
                            connectivityManager.registerNetworkCallback(request, networkCallback)
                            // Set only after registration succeeds, so the cleanup can tell
                            // whether there is a callback to unregister.
                            registered.value = true
                        } catch (e: RuntimeException) {
                            // Only a RuntimeException whose class name ends in
                            // TooManyRequestsException is handled here, by logging and reporting
                            // the constraint as not met; any other RuntimeException propagates.
                            if (!e.javaClass.name.endsWith("TooManyRequestsException")) {
                                throw e
                            }
                            WorkLogger.get().warning(NetworkConstants.TAG, "NetworkRequestConstraintController couldn't register callback", e)
                            callback.invoke(ConstraintsNotMet(7))
                        }
                        cleanup = CallbackCleanup(registered, connectivityManager, networkCallback, 0.toByte())
                    }
                    val closeHandler = CloseHandler(cleanup, 20.toByte())
                    wasInvoked = true
                    // Suspends until the producer channel closes, with the matching cleanup
                    // wrapped in CloseHandler as the close action.
                    if (ProducerScopes.awaitClose(producer, closeHandler, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            11 -> {
                val pendingResult = arg2 as BroadcastReceiver.PendingResult
                // Every path through this branch calls pendingResult.finish exactly once, whether
                // it succeeds or fails and whether the failure comes on first entry, on resume, or
                // at the cast.
                val outcome: Any? = if (wasInvoked) {
                    try {
                        Result<Any?>(t).throwOnFailure()
                        t
                    } catch (e: Throwable) {
                        pendingResult.finish()
                        throw e
                    }
                } else {
                    Result<Any?>(t).throwOnFailure()
                    try {
                        val helper = DownloaderPlugin.taskHelper
                        val context = value0 as Context
                        // Only the task ids of the provided tasks are passed to handleTaskIds.
                        val taskIds = ((arg1 as TaskListProvider).tasks() as Iterable<*>).map { (it as DownloadTask).taskId }
                        wasInvoked = true
                        val handled = helper.handleTaskIds(context, taskIds, this)
                        if (handled === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        handled
                    } catch (e: Throwable) {
                        pendingResult.finish()
                        throw e
                    }
                }
                try {
                    // The result must be a Boolean. A non-Boolean value throws a
                    // ClassCastException here, which still finishes the pending result before
                    // propagating; the Boolean itself is not used.
                    outcome as Boolean
                } catch (e: Throwable) {
                    pendingResult.finish()
                    throw e
                }
                pendingResult.finish()
                return Unit
            }
            12 -> {
                val connection = arg2 as HttpURLConnection
                val runner = arg1 as ParallelDownloadRunner
                val statusResult = runner.statusResult
                val taskRunner = runner.taskRunner
                val iterator: Iterator<*>
                if (wasInvoked) {
                    iterator = value0 as Iterator<*>
                    Result<Any?>(t).throwOnFailure()
                } else {
                    Result<Any?>(t).throwOnFailure()
                    // A resumed download rebuilds its chunks from the stored JSON and sums their
                    // inclusive ranges. Chunks 0–99 and 100–149 give 100 + 50 = 150. It then
                    // registers the runner and enqueues no children.
                    if (runner.isResume) {
                        val storedChunks = JsonConfig.json.decode(ChunkListSerializer(Chunk.serializer()), runner.chunksJson) as List<Chunk>
                        runner.chunks = storedChunks
                        var total = 0L
                        for (chunk in storedChunks) {
                            total = total + chunk.toByte - chunk.fromByte + 1L
                        }
                        runner.contentLength = total
                        register(runner)
                        return Unit
                    }
                    // Only codes 200 to 206 count as success. Any other code records a
                    // TaskException whose message is the response body, or the response message
                    // when the body is null or empty.
                    val successCodes = listOf(200, 201, 202, 203, 204, 205, 206)
                    if (!successCodes.contains(connection.responseCode)) {
                        Log.i("TaskRunner", "Response code " + connection.responseCode + " for taskId " + taskRunner.currentTask().taskId)
                        val body = ResponseReader.readResponseBody(connection)
                        runner.taskException = TaskException(
                            ExceptionType.httpResponse,
                            connection.responseCode,
                            Objects.requireNonNull(if (body != null && body.length > 0) body else connection.responseMessage)
                        )
                        // A 404 keeps the body on the runner and completes with notFound; every
                        // other failing code completes with failed.
                        if (connection.responseCode == 404) {
                            runner.responseBody = body
                            statusResult.complete(TaskStatus.notFound)
                            return Unit
                        }
                        statusResult.complete(TaskStatus.failed)
                        return Unit
                    }
                    val baseName = FileNames.split(taskRunner.currentTask().filename).name
                    // A missing base name, or a base name of "?", is replaced with a filename
                    // suggested from the response headers.
                    if (baseName == null || baseName == "?") {
                        taskRunner.updateTask(
                            taskRunner.currentTask().withSuggestedFilename(taskRunner.context, connection.headerFields, true)
                        )
                        Log.d(
                            "TaskRunner",
                            "Suggested filename for taskId " + taskRunner.currentTask().taskId + ": " + taskRunner.currentTask().filename
                        )
                    }
                    runner.saveResponseHeaders(connection.headerFields)
                    runner.responseStatusCode = connection.responseCode
                    runner.processResponseHeaders(connection.headerFields)
                    val task = taskRunner.currentTask()
                    val urls = task.urls
                    val headers = connection.headerFields
                    val size = urls.size
                    val chunksPerUrl = task.chunks
                    val chunks: ArrayList<Chunk> = try {
                        // One chunk count per URL. For example, 2 URLs with 3 chunks each give 6
                        // chunks.
                        val numChunks = size * chunksPerUrl
                        val contentLength = ContentLengths.fromHeaders(headers, task)
                        // This IllegalStateException is not a NoSuchElementException, so it
                        // propagates past the catch below unchanged.
                        if (contentLength <= 0L) {
                            throw IllegalStateException(
                                "Server does not provide content length - cannot chunk download. If you know the length, set Range or Known-Content-Length header"
                            )
                        }
                        runner.contentLength = contentLength
                        taskRunner.reportProgress(contentLength, 0L)
                        try {
                            // Needs an accept-ranges header, in either spelling, whose first value
                            // is exactly "bytes"; a missing header ends up as an
                            // IllegalStateException.
                            headers.entries.first {
                                (it.key == "accept-ranges" || it.key == "Accept-Ranges") && it.value.first() == "bytes"
                            }
                        } catch (e: NoSuchElementException) {
                            throw IllegalStateException("Server does not accept ranges - cannot chunk download")
                        }
                        // The extra 1 makes the chunks cover the whole length. With 1000 bytes and
                        // 3 chunks the size is 334, giving 0–333, 334–667 and 668–999, where the
                        // last end is clamped from 1001 to 999.
                        val chunkSize = contentLength / numChunks + 1L
                        val created = ArrayList<Chunk>()
                        for (index in 0 until numChunks) {
                            val start = index * chunkSize
                            // URLs are assigned round-robin by chunk index, and each chunk id is a
                            // fixed prefix followed by the absolute value of a random Int.
                            created.add(
                                Chunk(
                                    task,
                                    urls[index % urls.size],
                                    "com.bbflight.background_downloader." + Math.abs(RandomSource.DEFAULT.nextInt()),
                                    start,
                                    Math.min(start + chunkSize - 1L, contentLength - 1L)
                                )
                            )
                        }
                        created
                    } catch (e: NoSuchElementException) {
                        Failures.illegalState(
                            "Server does not provide content length - cannot chunk download. If you know the length, set Range or Known-Content-Length header"
                        )
                        return null
                    }
                    runner.chunks = chunks
                    // The runner is registered before any child is enqueued, so child updates can
                    // find it.
                    register(runner)
                    iterator = chunks.iterator()
                }
                while (iterator.hasNext()) {
                    val chunk = iterator.next() as Chunk
                    val task = taskRunner.currentTask()
                    val childJson = JsonConfig.json.encode(DownloadTask.serializer(), chunk.task)
                    val enqueueBlock = ChunkEnqueueBlock(runner, chunk, null)
                    // The iterator is saved before each suspension, so resumption continues with
                    // the next chunk instead of restarting.
                    value0 = iterator
                    wasInvoked = true
                    // Chunks are enqueued one at a time: each child task's JSON goes through the
                    // shared BackgroundChannel as "enqueueChild", and the next chunk waits until
                    // that call returns.
                    if (BackgroundChannel.shared.run(
                            ChannelInvocation(task, "enqueueChild", childJson, enqueueBlock, null),
                            this
                        ) === COROUTINE_SUSPENDED
                    ) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            13 -> {
                val firstUpdate = arg2 as FlagHolder
                val source = arg1 as CameraPresenceSource
                if (wasInvoked) {
                    Result<Any?>(t).throwOnFailure()
                    // Reached after the triggered query has been joined; the first update is
                    // marked as handled only then.
                    firstUpdate.value = false
                } else {
                    Result<Any?>(t).throwOnFailure()
                    val cameras = value0 as List<*>
                    Log.d("PipePresenceSrc", "Flow emitted new camera set: " + cameras.joinToString())
                    // Updates that arrive while monitoring is stopped are logged and dropped, and
                    // the first-update flag stays unchanged.
                    if (!source.monitoring.get()) {
                        Log.d("PipePresenceSrc", "Ignoring camera update because monitoring is stopped.")
                    } else if (!firstUpdate.value) {
                        source.updateCameras(cameras, null)
                    } else {
                        Log.i("PipePresenceSrc", "Handling first camera set, triggering fresh query.")
                        // The first camera set is not passed to updateCameras. A fresh query is
                        // triggered instead and awaited.
                        val query = source.triggerQuery()
                        wasInvoked = true
                        if (JobAwait.join(query, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        firstUpdate.value = false
                    }
                }
                return Unit
            }
            14 -> {
                val session = arg1 as StreamSession
                val stream: Any?
                val target: StreamSession
                if (wasInvoked) {
                    target = value0 as StreamSession
                    Result<Any?>(t).throwOnFailure()
                    stream = t
                } else {
                    Result<Any?>(t).throwOnFailure()
                    // An existing stream is closed before a new one is opened on Dispatchers.IO by
                    // NestedBlock variant 5.
                    if (session.outputStream != null) {
                        session.closeStream()
                    }
                    value0 = session
                    wasInvoked = true
                    stream = Launcher.withContext(Dispatchers.IO, NestedBlock(session, null, 5.toByte()), this)
                    if (stream === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    target = session
                }
                // A null stream result is also stored, and the reply carries the session's stream
                // id in either case.
                target.outputStream = stream as OutputStream?
                (arg2 as ReplyCallback).reply(session.streamId)
                return Unit
            }
            15 -> return pruneProcessingQueue(t)
            16 -> {
                val deferred: CompletableResult
                // Any failure is captured, cancellation included, and passed to
                // completeExceptionally instead of being rethrown.
                val outcome: Result<Any?> = if (wasInvoked) {
                    deferred = value0 as CompletableResult
                    try {
                        Result<Any?>(t).throwOnFailure()
                        Result.success(t)
                    } catch (e: Throwable) {
                        Result.failure(e)
                    }
                } else {
                    Result<Any?>(t).throwOnFailure()
                    val scope = value0 as CoroutineScope
                    deferred = arg1 as CompletableResult
                    val block = arg2 as Function2<Any?, Any?, Any?>
                    try {
                        // value0 switches from the scope to the deferred, because only the
                        // deferred is needed after resumption.
                        value0 = deferred
                        wasInvoked = true
                        val value = block.invoke(scope, this)
                        if (value === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        Result.success(value)
                    } catch (e: Throwable) {
                        Result.failure(e)
                    }
                }
                val error = outcome.exceptionOrNull()
                if (error == null) {
                    deferred.complete(outcome.getOrNull())
                } else {
                    deferred.completeExceptionally(error)
                }
                return Unit
            }
            17 -> return handleIntentResult(t)
            18 -> {
                // Writes the Boolean held in wasInvoked under the key through Editor.apply, which
                // commits the change in the background, and never suspends.
                Result<Any?>(t).throwOnFailure()
                (arg1 as PreferencesBackend).preferencesFor(arg2 as SharedPreferencesPigeonOptions).edit()
                    .putBoolean(value0 as String, wasInvoked)
                    .apply()
                return Unit
            }
            19 -> {
                val writer = arg1 as PreferencesWriter
                if (wasInvoked) {
                    Result<Any?>(t).throwOnFailure()
                } else {
                    Result<Any?>(t).throwOnFailure()
                    // The stored string is a fixed prefix followed by the list encoder's output
                    // for the list in arg2.
                    val encoded = "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBhIGxpc3Qu" + writer.listEncoder.encode(arg2 as List<*>)
                    val key = value0 as String
                    wasInvoked = true
                    // Stores the string under the key from value0; the branch returns Unit once
                    // the write completes or right away when it does not suspend.
                    if (writer.setString(key, encoded, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            20 -> {
                val workQueue: WorkQueue
                val mutex: TaskLock
                if (wasInvoked) {
                    workQueue = arg1 as WorkQueue
                    mutex = value0 as TaskLock
                    Result<Any?>(t).throwOnFailure()
                } else {
                    Result<Any?>(t).throwOnFailure()
                    workQueue = arg2 as WorkQueue
                    mutex = workQueue.mutex
                    value0 = mutex
                    // The queue and the mutex are saved in fields because the lock may suspend and
                    // the resume branch needs both.
                    arg1 = workQueue
                    wasInvoked = true
                    if (mutex.lock(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                try {
                    // Drains the items by polling until the collection is empty while the lock is
                    // held.
                    while (!workQueue.items.isEmpty()) {
                        workQueue.items.poll()
                    }
                } finally {
                    // The mutex is released in finally, so an exception while draining does not
                    // leave it locked.
                    mutex.unlock(null)
                }
                return Unit
            }
            21 -> return forwardWindowLayouts(t)
            else -> {
                val key = arg1 as StoreKey
                if (wasInvoked) {
                    Result<Any?>(t).throwOnFailure()
                } else {
                    Result<Any?>(t).throwOnFailure()
                    // Observes the key on the StateStore and collects every change into a
                    // CollectorLambda (variant 5) built with the listener and the key.
                    val flow = (value0 as StateStore).observe(key)
                    val collector = CollectorLambda(arg2 as ChangeListener, key, 5.toByte())
                    wasInvoked = true
                    if (flow.collect(collector, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
        }
    }
}
