// Result's throwOnFailure is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.hardware.camera2.CameraManager
import android.os.Build
import android.util.Log
import com.bbflight.background_downloader.TaskWorker
import java.net.HttpURLConnection
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Intrinsics
import kotlinx.coroutines.Dispatchers
import kotlin.jvm.internal.Ref
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONException
import org.json.JSONObject

// One class carrying several coroutine bodies; caseId selects the body that create, invokeSuspend and invoke run.
class CoroutineTask : CoroutineLambda, Function2<Any?, Any?, Any?> {

    /**
     * Set once at construction. create copies it into each new instance, so every case keeps the same
     * meaning for captured, value and suspended across restarts.
     */
    @JvmField
    val caseId: Byte
    /**
     * The first payload slot of a case. It is filled by a constructor, or in case 20 by create
     * from its argument. invokeSuspend casts it back to the exact type that the matching create
     * branch used. A caseId that does not match the payload therefore fails with a
     * ClassCastException on the first access. Case 20 also writes it again before every
     * suspension.
     */
    @JvmField
    var captured: Any? = null
    /**
     * The second payload slot. For cases 3, 5 to 10, 12, 18, 21, 22, 27 and the fallback id 29,
     * create puts its per-run argument here. Case 1 keeps the exception JSON here while suspended,
     * and case 20 keeps its channel iterator here. Cases 8, 9 and 29 set it to null before they
     * suspend.
     */
    @JvmField
    var value: Any? = null
    /**
     * False on the first run of invokeSuspend and true after a suspending call has been started, so the next invokeSuspend
     * call takes the resume branch instead of repeating the setup. Cases 15 and 22 never suspend
     * and use it as the boolean to store.
     */
    @JvmField
    var suspended: Boolean = false

    /**
     * Case 15 layout. value holds the preferences holder and captured holds the key. suspended
     * holds the Boolean that invokeSuspend writes with putBoolean, so the flag is part of the
     * payload rather than resume state.
     */
    constructor(preferencesHolder: PreferencesHolder, key: String, flag: Boolean, continuation: Continuation<*>?) : super(2, continuation) {
        caseId = 15
        value = preferencesHolder
        captured = key
        suspended = flag
    }

    /**
     * Case 20 is built from an arity alone and has no payload until create stores its argument in
     * captured. A call to invokeSuspend on an instance made here, without going through create,
     * would fail on the cast of captured to CoroutineScope.
     */
    constructor(arity: Int, continuation: Continuation<*>?) : super(arity, continuation) {
        caseId = 20
    }

    /**
     * Case 22 layout: captured is the key and suspended is the flag passed to set. The preferences
     * object arrives later as the argument of create.
     */
    constructor(key: PreferencesKey, flag: Boolean, continuation: Continuation<*>?) : super(2, continuation) {
        caseId = 22
        captured = key
        suspended = flag
    }

    /**
     * Overload resolution picks this constructor when the first argument is statically a Context,
     * as in cases 25 and 26. captured gets the context and value gets the second payload. This is
     * the reverse of the slot order used by the next constructor.
     */
    constructor(
        context: Context?,
        response: Any?,
        continuation: Continuation<*>?,
        direct: Byte
    ) : super(2, continuation) {
        // caseId comes straight from the caller. Each create branch passes its own id again, so a
        // copy always runs the same case as the template.
        caseId = direct
        captured = context
        value = response
    }

    /**
     * General two-slot form: the first argument goes to value and the second to captured. Cases 0,
     * 2, 4, 11, 13, 14, 16, 17, 19, 23, 24 and 28 are rebuilt through it from the same slots they
     * were read from. This keeps the layout stable from one copy to the next.
     */
    constructor(
        value: Any?,
        capturedValue: Any?,
        continuation: Continuation<*>?,
        direct: Byte
    ) : super(2, continuation) {
        caseId = direct
        this.value = value
        captured = capturedValue
    }

    /**
     * Single-payload form, where only captured is set. In the cases that need a per-run argument,
     * create then puts it into value with also, after construction.
     */
    constructor(
        capturedValue: Any?,
        continuation: Continuation<*>?,
        direct: Byte
    ) : super(2, continuation) {
        caseId = direct
        captured = capturedValue
    }

    /**
     * Every run works on a fresh instance built from this one's slots. The instance a caller holds
     * acts only as a template, and each run starts with its own slots and suspended set to false,
     * except case 15, where the flag is payload. The value parameter is the per-run argument.
     * Branches that do not read it keep only the captured payload. A caseId outside 0 to 28 falls
     * to the last branch, which builds the FlowCollector layout with id 29.
     */
    override fun create(value: Any?, continuation: Continuation<*>?): Continuation<*> {
        return when (caseId.toInt()) {
            // Case 0 keeps the Intent in value and the Context in captured. The incoming argument
            // is ignored because the receiver needs nothing from the caller's scope.
            0 -> CoroutineTask(this.value as Intent, captured as Context, continuation, 0)
            1 -> CoroutineTask(captured as MethodInvocation, continuation, 1)
            2 -> CoroutineTask(this.value as DownloaderPlugin, captured as SharedPreferences, continuation, 2)
            // The also block runs after construction, so the per-run argument lands in value while
            // the captured controller is carried over from the template.
            3 -> CoroutineTask(captured as ConstraintController, continuation, 3).also { it.value = value }
            4 -> CoroutineTask(this.value as Flow<Any?>, captured as ValueSink, continuation, 4)
            5 -> CoroutineTask(captured as CameraAvailabilityMonitor, continuation, 5).also { it.value = value }
            6 -> CoroutineTask(captured as CameraSource, continuation, 6).also { it.value = value }
            7 -> CoroutineTask(captured as CameraIdSource, continuation, 7).also { it.value = value }
            8 -> CoroutineTask(captured as ChannelFlowSource, continuation, 8).also { it.value = value }
            9 -> CoroutineTask(captured as CollectorSource, continuation, 9).also { it.value = value }
            10 -> CoroutineTask(captured as List<*>, continuation, 10).also { it.value = value }
            11 -> CoroutineTask(this.value as Function2<Any?, Any?, Any?>, captured as BlockArgument, continuation, 11)
            12 -> CoroutineTask(captured as ChannelFlowSource, continuation, 12).also { it.value = value }
            13 -> CoroutineTask(this.value as CameraGraphOwner, captured as FeatureCombinationQuery, continuation, 13)
            14 -> CoroutineTask(this.value as PreferencesStore, captured as (Any?) -> Any?, continuation, 14)
            // Unlike the other branches, case 15 copies suspended into the new instance, because
            // there it is the Boolean to store and not a resume marker.
            15 -> CoroutineTask(this.value as PreferencesHolder, captured as String, suspended, continuation)
            16 -> CoroutineTask(this.value as NetworkRequestController, captured as ProducerScope<Any?>, continuation, 16)
            17 -> CoroutineTask(this.value as Ref.ObjectRef<*>, captured as String, continuation, 17)
            18 -> CoroutineTask(captured as DispatchedEventHandler, continuation, 18).also { it.value = value }
            19 -> CoroutineTask(this.value as PruningProcessingQueue, captured, continuation, 19)
            // Case 20 stores the argument in captured rather than value, because invokeSuspend
            // reads the scope from captured and needs value free for the channel iterator.
            20 -> CoroutineTask(2, continuation).also { it.captured = value }
            21 -> CoroutineTask(captured as RemoteSettings, continuation, 21).also { it.value = value }
            // Case 22 passes its flag on as well, and the MutablePreferences argument goes into
            // value. That value is the object whose entry is set when the copy runs.
            22 -> CoroutineTask(captured as PreferencesKey, suspended, continuation).also { it.value = value }
            23 -> CoroutineTask(this.value as Ref.BooleanRef, captured as HttpURLConnection, continuation, 23)
            24 -> CoroutineTask(this.value as TaskWorker, captured as DownloadTask, continuation, 24)
            25 -> CoroutineTask(captured as Context, this.value as DownloadTask, continuation, 25)
            26 -> CoroutineTask(captured as Context, this.value as Ref.ObjectRef<*>, continuation, 26)
            27 -> CoroutineTask(captured as StateController, continuation, 27).also { it.value = value }
            28 -> CoroutineTask(this.value as StateController, captured as ControllerValue, continuation, 28)
            else -> CoroutineTask(captured as FlowCollector<Any?>, continuation, 29).also { it.value = value }
        }
    }

    /**
     * Each case is a small state machine keyed by suspended. On the first call the flag is false,
     * the setup runs, and the flag is set just before the suspending call. If that call returns
     * COROUTINE_SUSPENDED, that marker is returned and the caller later resumes this same object.
     * On resume, input carries the outcome and throwOnFailure rethrows a failure it holds before
     * the remaining steps run. Any value other than COROUTINE_SUSPENDED completes the coroutine
     * with that value.
     */
    override fun invokeSuspend(input: Any?): Any? {
        when (caseId.toInt()) {
            0 -> {
                // The intent is read before the branch so that both the first run and the resume
                // path have it. Only the first run actually reads extras from it.
                val intent = this.value as Intent
                val coroutineSuspended = COROUTINE_SUSPENDED
                val started = suspended
                val error: Throwable
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume, a failure from onAction is caught here and logged below, and
                    // success returns Unit at once. CancellationException is rethrown on its own
                    // so that cancellation still propagates instead of being logged as a widget
                    // error.
                    error = try {
                        Result<Any?>(input).throwOnFailure()
                        return Unit
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        e
                    }
                } else {
                    // This check sits outside the try because a failure passed in on the first
                    // call is not a widget error. It propagates without being logged.
                    Result<Any?>(input).throwOnFailure()
                    error = try {
                        // Each missing piece of the intent becomes an IllegalArgumentException.
                        // The catch below turns it into a logged error, and the receiver completes
                        // normally instead of failing.
                        val extras = intent.extras
                            ?: throw IllegalArgumentException("The intent must have action parameters extras.")
                        val bundle = extras.getBundle("ActionCallbackBroadcastReceiver:parameters")
                            ?: throw IllegalArgumentException("The intent must contain a parameters bundle using extra: ActionCallbackBroadcastReceiver:parameters")
                        // parameters starts empty and is filled from the bundle. A key whose
                        // bundle value is null is removed instead of stored, so null entries are
                        // left out of the map given to the callback.
                        val parameters = MutableActionParameters.create().map
                        for (key in bundle.keySet()) {
                            val parameterKey = ActionParameterKey(key)
                            val parameterValue = bundle.get(key)
                            if (parameterValue == null) {
                                parameters.remove(parameterKey)
                                continue
                            }
                            parameters.put(parameterKey, parameterValue)
                        }
                        // The checked state is added under ToggleableStateKey.KEY only when the
                        // extra is present. An absent extra therefore leaves no entry rather than
                        // a false value.
                        if (extras.containsKey("android.widget.extra.CHECKED")) {
                            val checked = extras.getBoolean("android.widget.extra.CHECKED")
                            parameters.put(ToggleableStateKey.KEY, checked)
                        }
                        val callbackClassName = extras.getString("ActionCallbackBroadcastReceiver:callbackClass")
                            ?: throw IllegalArgumentException("The intent must contain a work class name string using extra: ActionCallbackBroadcastReceiver:callbackClass")
                        // Presence is checked first because Bundle.getInt returns 0 for a missing
                        // key, and that default could not be told apart from a real id of 0.
                        if (!intent.hasExtra("ActionCallbackBroadcastReceiver:appWidgetId")) {
                            throw IllegalArgumentException("To update the widget, the intent must contain the AppWidgetId integer using extra: ActionCallbackBroadcastReceiver:appWidgetId")
                        }
                        val appWidgetId = extras.getInt("ActionCallbackBroadcastReceiver:appWidgetId")
                        // suspended is set before the class is loaded. Any resume after onAction
                        // suspends then takes the result branch, while a failure from here on is
                        // still caught below.
                        suspended = true
                        // The callback class is found by name and built through its no-argument
                        // constructor. A missing class or constructor throws, and that error is
                        // caught and logged like the others.
                        val callbackClass = Class.forName(callbackClassName)
                        if (!ActionCallback::class.java.isAssignableFrom(callbackClass)) {
                            throw IllegalStateException("Provided class must implement ActionCallback.")
                        }
                        val callback = callbackClass.getDeclaredConstructor().newInstance() as ActionCallback
                        // this is passed as the continuation, so when onAction suspends, its
                        // outcome re-enters invokeSuspend through the started branch above.
                        if (callback.onAction(captured as Context, appWidgetId, parameters, this) == coroutineSuspended) {
                            return coroutineSuspended
                        }
                        return Unit
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        e
                    }
                }
                // Execution reaches this point only with a caught error from either branch. The
                // error is logged and the coroutine still completes with Unit, so callers never
                // see it.
                Log.e("GlanceAppWidget", "Error in Glance App Widget", error)
                return Unit
            }
            1 -> {
                val coroutineSuspended = COROUTINE_SUSPENDED
                val started = suspended
                val error: Exception
                val exceptionJson: String?
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // The JSON was stored in value before suspending because locals do not survive
                    // a suspension. It is read back so the log below can show it on a failed
                    // resume.
                    exceptionJson = this.value as String?
                    error = try {
                        Result<Any?>(input).throwOnFailure()
                        // A successful resume finishes case 1 with null, which is the same result
                        // as when no handler was found.
                        return null
                    } catch (e: Exception) {
                        e
                    }
                } else {
                    Result<Any?>(input).throwOnFailure()
                    // arguments is read as a positional list: lookup key, string argument, status
                    // index, optional exception JSON and optional extra string. The first four
                    // reads are outside the try, so a short list or wrong type there propagates
                    // instead of being logged. The fifth read is inside the try.
                    val argumentList = (captured as MethodInvocation).arguments as List<*>
                    val lookupKey = argumentList[0] as String
                    val stringArgument = argumentList[1] as String
                    val statusIndex = argumentList[2] as Int
                    exceptionJson = argumentList[3] as String?
                    error = try {
                        val exception: TaskException?
                        if (exceptionJson != null) {
                            // A null exceptionJson means no exception is attached. Non-null text
                            // is decoded with TaskException.SERIALIZER, and a decode failure is
                            // caught and logged below.
                            exception = JsonConfig.json.decode(TaskException.SERIALIZER, exceptionJson) as TaskException
                        } else {
                            exception = null
                        }
                        val extraArgument = argumentList[4] as String?
                        val handler = DownloaderPlugin.parallelDownloads.get(lookupKey)
                        if (handler != null) {
                            // statusIndex is used as an ordinal into TaskStatus.values(). An index
                            // out of range throws ArrayIndexOutOfBoundsException, which the catch
                            // below logs.
                            val status = TaskStatus.values()[statusIndex]
                            this.value = exceptionJson
                            suspended = true
                            if (handler.chunkStatusUpdate(stringArgument, status, exception, extraArgument, this) == coroutineSuspended) {
                                return coroutineSuspended
                            }
                        }
                        return null
                    } catch (e: Exception) {
                        e
                    }
                }
                // Errors in case 1 are logged and their stack trace printed, but never rethrown.
                // The coroutine completes with null either way.
                Log.w("BackgroundDownloader", "Exception $error")
                Log.w("BackgroundDownloader", "exceptionJson = $exceptionJson")
                error.printStackTrace()
                return null
            }
            2 -> {
                val coroutineSuspended = COROUTINE_SUSPENDED
                val started = suspended
                val result: Any?
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Result<Any?>(input).throwOnFailure()
                    result = input
                } else {
                    Result<Any?>(input).throwOnFailure()
                    // The plugin's application context is needed to reach the work manager.
                    val context = (this.value as DownloaderPlugin).applicationContext
                    // A null applicationContext ends case 2 in an UninitializedPropertyAccessException.
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("applicationContext")
                        throw NullPointerException()
                    }
                    // The list is fetched on Dispatchers.IO through withContext. The resumed
                    // result is the list that the emptiness check below reads, whether it came
                    // back at once or after a suspension.
                    val workManager = WorkManagerHolder.of(context)
                    val dispatcher = Dispatchers.IO
                    val block = SuspendLambdaTask(workManager, null, 0.toByte())
                    suspended = true
                    result = Launcher.withContext(dispatcher, block, this)
                    if (result == coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                // Only an empty list clears the stored task map key. A non-empty list leaves the
                // preferences untouched and the case still returns Unit.
                if ((result as List<*>).isEmpty()) {
                    // A ReentrantReadWriteLock cannot be upgraded from read to write without
                    // deadlocking. Any read holds of this thread are released first and taken
                    // again afterwards. When the thread already holds the write lock, the count
                    // used is 0 and nothing is released.
                    val lock = DownloaderPlugin.prefsLock
                    val preferences = captured as SharedPreferences
                    val readLock = lock.readLock()
                    // For example, if this thread holds the read lock twice and no write lock,
                    // readHoldCount is 2. The steps are then two unlocks, the write lock, the
                    // edit, two relocks and finally the write unlock.
                    val readHoldCount = if (lock.writeHoldCount == 0) lock.readHoldCount else 0
                    for (index in 0 until readHoldCount) {
                        readLock.unlock()
                    }
                    val writeLock = lock.writeLock()
                    writeLock.lock()
                    try {
                        val editor = preferences.edit()
                        editor.remove("com.bbflight.background_downloader.taskMap.v2")
                        // apply updates the in-memory preferences at once and writes to disk in
                        // the background, so the write lock is held only for the in-memory change.
                        editor.apply()
                    } finally {
                        // The read holds are taken again before the write lock is released.
                        // Reacquiring read while holding write is allowed, so the thread leaves
                        // with the same read count it came in with.
                        for (index in 0 until readHoldCount) {
                            readLock.lock()
                        }
                        writeLock.unlock()
                    }
                }
                return Unit
            }
            3 -> {
                val coroutineSuspended = COROUTINE_SUSPENDED
                val started = suspended
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Result<Any?>(input).throwOnFailure()
                } else {
                    Result<Any?>(input).throwOnFailure()
                    // The producer scope arrives as the create argument. Every state, both the
                    // initial one and later ones from the listener, is sent into it.
                    val scope = this.value as ProducerScope<Any?>
                    val controller = captured as ConstraintController
                    // The listener forwards later tracker state changes into scope. It is built
                    // before the lock is taken so that the registration below is a single step
                    // under tracker.lock.
                    val listener = ConstraintListener(controller, scope)
                    val tracker = controller.tracker
                    synchronized(tracker.lock) {
                        // A listener that is already registered makes add return false, so no
                        // state is sent twice. Only the first listener reads the initial state and
                        // calls tracker.startTracking().
                        if (tracker.listeners.add(listener)) {
                            if (tracker.listeners.size == 1) {
                                tracker.currentState = tracker.readSystemState()
                                WorkLogger.get().debug(ConstraintLogTags.TAG, tracker.javaClass.simpleName + ": initial state = " + tracker.currentState)
                                tracker.startTracking()
                            }
                            // Sends ConstraintsNotMet with controller.stopReason() when controller.isConstrained accepts the current
                            // state, and ConstraintsMet.INSTANCE otherwise.
                            val state: ConstraintsState = if (controller.isConstrained(tracker.currentState)) ConstraintsNotMet(controller.stopReason()) else ConstraintsMet.INSTANCE
                            scope.trySend(state)
                        }
                    }
                    // unregister is handed to awaitClose together with the scope. The listener is
                    // removed from the tracker when the producer scope ends, and the case then
                    // completes with Unit.
                    val unregister = CallbackUnregistrar(controller, listener, 1.toByte())
                    suspended = true
                    if (ProducerScopes.awaitClose(scope, unregister, this) == coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                return Unit
            }
            4 -> {
                val coroutineSuspended = COROUTINE_SUSPENDED
                val started = suspended
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Result<Any?>(input).throwOnFailure()
                } else {
                    Result<Any?>(input).throwOnFailure()
                    val flow = this.value as Flow<Any?>
                    // ValueSinkCollector passes each value of the flow on to the ValueSink. The
                    // case completes with Unit once collection finishes, either at once or after a
                    // resume.
                    val collector = ValueSinkCollector(captured as ValueSink, 0.toByte())
                    suspended = true
                    if (flow.collectOrSuspend(collector, this) == coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                return Unit
            }
            5 -> {
                // The monitor and its camera thread are read before the branch. Only the first run
                // uses them, to pick the executor or handler for the callback.
                val monitor = captured as CameraAvailabilityMonitor
                val cameraThread = monitor.thread as CameraThread
                val coroutineSuspended = COROUTINE_SUSPENDED
                val started = suspended
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Result<Any?>(input).throwOnFailure()
                } else {
                    Result<Any?>(input).throwOnFailure()
                    val scope = this.value as ProducerScope<Any?>
                    // The callback sends camera availability changes into scope for as long as it
                    // stays registered.
                    val callback = CameraChangeCallback(scope)
                    // The CameraManager is taken from the monitor's provider on each run, not kept
                    // in a slot.
                    val manager = (monitor.managerProvider as BaseProvider).get() as CameraManager
                    // The Executor form of registerAvailabilityCallback exists only from API 28.
                    // Older releases register with the Handler from cameraThread.getHandler().
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        CameraManagerApi28.registerAvailabilityCallback(manager, cameraThread.lazyExecutor.value, callback)
                    } else {
                        manager.registerAvailabilityCallback(callback, cameraThread.getHandler())
                    }
                    // The unregistrar holds the manager and the callback, so the same pair that
                    // was registered above is the one removed when the scope closes.
                    val unregister = CallbackUnregistrar(manager, callback, 2.toByte())
                    suspended = true
                    if (ProducerScopes.awaitClose(scope, unregister, this) == coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                return Unit
            }
            6 -> {
                val cameraSource = captured as CameraSource
                val cameraThread = cameraSource.thread
                val coroutineSuspended = COROUTINE_SUSPENDED
                val started = suspended
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Result<Any?>(input).throwOnFailure()
                } else {
                    Result<Any?>(input).throwOnFailure()
                    val scope = this.value as ProducerScope<Any?>
                    // Case 6 mirrors case 5 but builds its callback with the camera source and
                    // takes the manager straight from it.
                    val callback = CameraIdListCallback(scope, cameraSource)
                    val manager = cameraSource.manager
                    // As in case 5, the executor overload is used from API 28. Here the executor
                    // is read directly from cameraThread.executor, without a lazy wrapper.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        CameraManagerApi28.registerAvailabilityCallback(manager, cameraThread.executor, callback)
                    } else {
                        manager.registerAvailabilityCallback(callback, cameraThread.getHandler())
                    }
                    // This unregistrar is built with the camera source rather than the manager,
                    // unlike cases 5 and 7.
                    val unregister = CallbackUnregistrar(cameraSource, callback, 3.toByte())
                    suspended = true
                    if (ProducerScopes.awaitClose(scope, unregister, this) == coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                return Unit
            }
            7 -> {
                val coroutineSuspended = COROUTINE_SUSPENDED
                val started = suspended
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Result<Any?>(input).throwOnFailure()
                } else {
                    Result<Any?>(input).throwOnFailure()
                    val scope = this.value as ProducerScope<Any?>
                    val source = captured as CameraIdSource
                    // The callback gets the source as well as the scope.
                    val callback = CameraIdListCallback(source, scope)
                    val manager = source.managerProvider.get() as CameraManager
                    // Case 7 uses the Handler overload on every API level, with no API 28 branch.
                    // The callback is registered before the current list is read, so a change that
                    // happens between the two steps still reaches scope.
                    manager.registerAvailabilityCallback(callback, source.thread.getHandler())
                    // The cached list is read under source.lock. When it is null, readIds() is tried
                    // instead, and if that is also null nothing is emitted before waiting.
                    val cached = synchronized(source.lock) {
                        source.cachedIds
                    }
                    if (cached != null) {
                        CameraIdSource.sendIds(scope, cached)
                    } else {
                        val list = source.readIds()
                        if (list != null) {
                            CameraIdSource.sendIds(scope, list)
                        }
                    }
                    val unregister = CallbackUnregistrar(manager, callback, 4.toByte())
                    suspended = true
                    if (ProducerScopes.awaitClose(scope, unregister, this) == coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                return Unit
            }
            8 -> {
                // The scope is read from value before that slot is cleared below, and the local
                // carries it into sendTo.
                val scope = this.value as ProducerScope<Any?>?
                val coroutineSuspended = COROUTINE_SUSPENDED
                val started = suspended
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Result<Any?>(input).throwOnFailure()
                } else {
                    Result<Any?>(input).throwOnFailure()
                    val source = captured as ChannelFlowSource
                    // value is cleared before the send, so this instance does not hold the scope
                    // while suspended. No step after the resume needs it.
                    this.value = null
                    suspended = true
                    if (source.sendTo(scope, this) == coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                return Unit
            }
            9 -> {
                // As in case 8, the collector is read into a local before value is cleared, so
                // emitTo still gets it.
                val collector = this.value as FlowCollector<Any?>?
                val coroutineSuspended = COROUTINE_SUSPENDED
                val started = suspended
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Result<Any?>(input).throwOnFailure()
                } else {
                    Result<Any?>(input).throwOnFailure()
                    val source = captured as CollectorSource
                    this.value = null
                    suspended = true
                    // emitTo is given this as its continuation, and the case completes with Unit
                    // once the emission finishes.
                    if (source.emitTo(collector, this) == coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                return Unit
            }
            10 -> {
                val coroutineSuspended = COROUTINE_SUSPENDED
                val started = suspended
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Result<Any?>(input).throwOnFailure()
                } else {
                    Result<Any?>(input).throwOnFailure()
                    // The per-run argument is the receiver and captured is the item list. Both are
                    // handed to the shared ListRegistry instance in one register call.
                    val collector = this.value as ListReceiver
                    val registry = ListRegistry.instance
                    val items = captured as List<*>
                    suspended = true
                    if (registry.register(items, collector, this) == coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                return Unit
            }
            11 -> {
                val started = suspended
                if (started) {
                    if (started) {
                        Result<Any?>(input).throwOnFailure()
                        // On resume, the block's result is returned as the result of case 11, with
                        // no further processing.
                        return input
                    }
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                Result<Any?>(input).throwOnFailure()
                val block = this.value as Function2<Any?, Any?, Any?>
                val argument = (captured as BlockArgument).value
                suspended = true
                // The block is started with this as its continuation and its return value is
                // passed through unchanged. That value is either COROUTINE_SUSPENDED or the
                // block's direct result.
                return block.invoke(argument, this)
            }
            12 -> {
                val coroutineSuspended = COROUTINE_SUSPENDED
                val started = suspended
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Result<Any?>(input).throwOnFailure()
                } else {
                    Result<Any?>(input).throwOnFailure()
                    // Unlike case 8, value is not cleared here, so the producer stays referenced
                    // by this instance while sendTo is suspended.
                    val producer = this.value as ProducerScope<Any?>
                    val source = captured as ChannelFlowSource
                    suspended = true
                    if (source.sendTo(producer, this) == coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                return Unit
            }
            13 -> {
                val coroutineSuspended = COROUTINE_SUSPENDED
                val started = suspended
                val result: Any?
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Result<Any?>(input).throwOnFailure()
                    result = input
                } else {
                    Result<Any?>(input).throwOnFailure()
                    // The graph is taken from its owner on each run. Both the graph and the
                    // session config are read before suspended is set.
                    val cameraGraph = (this.value as CameraGraphOwner).cameraGraph as CameraGraph
                    val sessionConfig = (captured as FeatureCombinationQuery).sessionConfig
                    // suspended is set before the lock and the null check. A failure in either
                    // throws out of this call without a resume.
                    suspended = true
                    // The session is read under cameraGraph.lock. If closed is set, this fails with
                    // IllegalStateException before any query is made.
                    val session = synchronized(cameraGraph.lock) {
                        if (cameraGraph.closed) {
                            throw IllegalStateException("Check failed.")
                        }
                        (cameraGraph.parts.backends.get() as CameraBackends).active
                    }
                    // With no session, the failure is reported through Failures.illegalState, which throws
                    // IllegalStateException.
                    if (session == null) {
                        Failures.illegalState("Required value was null.")
                        return null
                    }
                    // querySupport gets this as its continuation. Its SupportResult arrives either
                    // directly or through input on resume, and both paths continue at the query
                    // read below.
                    result = (session as Camera2Backend).querySupport(sessionConfig, this)
                    if (result == coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                val query = captured as FeatureCombinationQuery
                val supportResult = result as SupportResult
                // The code reads status 1 as SUPPORTED, 2 as UNSUPPORTED and any other value as
                // UNKNOWN. This mapping is used only for the debug log text.
                val status = supportResult.status
                // The stream description is built only when debug logging is on for the CXCP tag.
                // The logging does not change the returned value.
                if (CameraLog.isDebugEnabled("CXCP")) {
                    val streams = query.sessionConfig.streams
                    val streamDescriptions = ArrayList<Any?>(CollectionSizes.sizeOrDefault(streams, 10))
                    for (stream in streams) {
                        val outputs = stream.outputs
                        val outputDescriptions = ArrayList<Any?>(CollectionSizes.sizeOrDefault(outputs, 10))
                        for (output in outputs) {
                            outputDescriptions.add("size=" + output.size + ", format=" + ImageFormatNames.nameOf(output.format) + ", dynamicRangeProfile" + output.dynamicRangeProfile)
                        }
                        streamDescriptions.add(outputDescriptions)
                    }
                    Log.d(
                        "CXCP",
                        StringBuilder("FeatureCombinationQueryImpl#isSupported: result = ")
                            .append(if (status == 1) "SUPPORTED" else if (status == 2) "UNSUPPORTED" else "UNKNOWN")
                            .append(" for sessionParameters = ").append(query.sessionConfig.parameters).append(" and streams = ")
                            .append(streamDescriptions).toString()
                    )
                }
                // Only status 1 yields true. UNSUPPORTED and UNKNOWN both give false, so a caller
                // cannot tell a refusal from an unknown answer.
                return supportResult.status == 1
            }
            14 -> {
                val store = this.value as PreferencesStore
                // editing belongs to the store, so it guards against nested edits on that store
                // across every run of case 14.
                val editing = store.editing
                val coroutineSuspended = COROUTINE_SUSPENDED
                val started = suspended
                val result: Any?
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result = try {
                        Result<Any?>(input).throwOnFailure()
                        input
                    } catch (e: Throwable) {
                        editing.set(false)
                        // The editing flag is cleared on every way out of case 14: a failure on
                        // resume, a failure in the edit block, a failed cast, or success.
                        // Otherwise a later edit would be refused as nested.
                        throw e
                    }
                } else {
                    Result<Any?>(input).throwOnFailure()
                    val current = editing.get()
                    // areEqual also accepts a null flag. A null or false value lets the edit
                    // proceed, and only an explicit true is refused.
                    if (Intrinsics.areEqual(current, true)) {
                        Failures.illegalState("Don't call JavaDataStorage.edit() from within an existing edit() callback.\nThis causes deadlocks, and is generally indicative of a code smell.\nInstead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. ")
                        return null
                    }
                    // The flag is raised before the update starts, and the existing comment's exit
                    // paths lower it again.
                    editing.set(true)
                    result = try {
                        val preferences = store.preferences
                        val block = EditTransform(captured as (Any?) -> Any?, null)
                        // suspended is set before the update call so a suspension resumes into
                        // the branch that reads the edited result.
                        suspended = true
                        // EditTransform wraps the caller's block. PreferencesUpdater applies it to
                        // the store's preferences, and the edited result comes back either here or
                        // through input on resume.
                        val edited = PreferencesUpdater.update(preferences, block, this)
                        if (edited == coroutineSuspended) {
                            return coroutineSuspended
                        }
                        edited
                    } catch (e: Throwable) {
                        editing.set(false)
                        throw e
                    }
                }
                // The result is cast to MutablePreferences? inside its own try. A wrong type still
                // lowers the flag before the ClassCastException leaves.
                val preferences = try {
                    result as MutablePreferences?
                } catch (e: Throwable) {
                    editing.set(false)
                    throw e
                }
                editing.set(false)
                return preferences
            }
            15 -> {
                Result<Any?>(input).throwOnFailure()
                // commit writes synchronously and returns whether the write succeeded, and that
                // Boolean is the result of case 15. Case 15 never suspends, so it has no resume
                // branch.
                return (this.value as PreferencesHolder).prefs().edit().putBoolean(captured as String, suspended).commit()
            }
            16 -> {
                val coroutineSuspended = COROUTINE_SUSPENDED
                val started = suspended
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Result<Any?>(input).throwOnFailure()
                } else {
                    Result<Any?>(input).throwOnFailure()
                    suspended = true
                    // Waits 1000 ms. If this coroutine is still active afterwards, the scope
                    // receives ConstraintsNotMet(7), matching the log text.
                    if (Delays.delay(1000L, this) == coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                // Execution reaches this point only after the full wait, whether the delay
                // returned at once or resumed.
                WorkLogger.get().debug(
                    NetworkConstants.TAG,
                    "NetworkRequestConstraintController didn't receive neither onCapabilitiesChanged/onLost callback, sending `ConstraintsNotMet` after 1000 ms"
                )
                (captured as ProducerScope<Any?>).trySend(ConstraintsNotMet(7))
                // The case completes with Unit after sending. The result of trySend is not
                // checked, so a closed scope just drops the state.
                return Unit
            }
            17 -> {
                val coroutineSuspended = COROUTINE_SUSPENDED
                val started = suspended
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Result<Any?>(input).throwOnFailure()
                } else {
                    Result<Any?>(input).throwOnFailure()
                    suspended = true
                    // The 5000 ms delay runs first, so the completion check below sees the state
                    // of the counter after the wait, not when the case started.
                    if (Delays.delay(5000L, this) == coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                // After the 5000 ms wait, the key is removed from PendingEntries.entries only when
                // counter.doneCount() equals the size of counter.items.
                val counter = (this.value as Ref.ObjectRef<*>).element as CompletionCounter
                // The counter is read through the Ref, so it reflects whatever element the Ref
                // holds when the wait ends. For example, with 3 items and 2 done, the key stays in
                // PendingEntries.entries.
                if (counter.doneCount() == counter.items.size) {
                    PendingEntries.entries.remove(captured as String)
                }
                return Unit
            }
            18 -> {
                val coroutineSuspended = COROUTINE_SUSPENDED
                val started = suspended
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Result<Any?>(input).throwOnFailure()
                } else {
                    Result<Any?>(input).throwOnFailure()
                    val event = this.value as DispatchedEvent
                    val handler = captured as DispatchedEventHandler
                    suspended = true
                    var outcome: Any?
                    if (event is zi3) {
                        outcome = handler.handle(event, this)
                        if (outcome != COROUTINE_SUSPENDED) {
                            outcome = Unit
                        }
                    } else if (event is si3) {
                        outcome = handler.handle(event, this)
                        if (outcome != COROUTINE_SUSPENDED) {
                            outcome = Unit
                        }
                    } else if (event is ui3) {
                        outcome = handler.handle(event, this)
                        if (outcome != COROUTINE_SUSPENDED) {
                            outcome = Unit
                        }
                    } else {
                        if (event !is ti3) {
                            // An event of none of the four types ends in Failures.noBranchMatched,
                            // and handle is not called.
                            Failures.noBranchMatched()
                            return null
                        }
                        outcome = handler.handle(event, this)
                        if (outcome != COROUTINE_SUSPENDED) {
                            outcome = Unit
                        }
                    }
                    if (outcome == coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                return Unit
            }
            19 -> {
                // The item is read from captured before the branch and is used both in the log
                // line and as the processor's argument.
                val item = captured
                val coroutineSuspended = COROUTINE_SUSPENDED
                val started = suspended
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Result<Any?>(input).throwOnFailure()
                } else {
                    Result<Any?>(input).throwOnFailure()
                    Log.d("CXCP", "PruningProcessingQueue: Processing $item")
                    // The processor is any Function2 block, and this call starts a fresh copy
                    // of it through invoke.
                    val processor = (this.value as PruningProcessingQueue).processor as Function2<Any?, Any?, Any?>
                    suspended = true
                    // The processor gets this as its continuation, and case 19 completes with Unit
                    // once it finishes, whatever the processor returns.
                    if (processor.invoke(item, this) == coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                return Unit
            }
            20 -> {
                // The scope is read from captured on every entry, both the first run and each
                // resume, and is used to launch each request.
                val scope = captured as CoroutineScope
                val coroutineSuspended = COROUTINE_SUSPENDED
                val started = suspended
                val iterator: ChannelCursor
                var hasNext: Any?
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume, the iterator comes back from value because the local did not
                    // survive the suspension. input holds the Boolean from hasNext.
                    iterator = this.value as ChannelCursor
                    Result<Any?>(input).throwOnFailure()
                    hasNext = input
                } else {
                    Result<Any?>(input).throwOnFailure()
                    // The iterator wraps RequestQueue.channel, so every request read from that channel
                    // is handled by this loop.
                    iterator = ChannelCursor(RequestQueue.channel)
                    // captured and value are written before each hasNext call. This is what lets a
                    // resume rebuild the loop state from the slots.
                    captured = scope
                    this.value = iterator
                    suspended = true
                    hasNext = iterator.hasNext(this)
                    if (hasNext == coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                // Each pass handles one request. It is launched on Dispatchers.Main in scope with
                // a fresh CompletableResult, and the loop asks for the next request at once
                // without waiting for the launched work. The loop ends with Unit only when hasNext
                // yields false.
                do {
                    if (!(hasNext as Boolean)) {
                        return Unit
                    }
                    val request = iterator.next() as QueuedRequest
                    val deferred = CompletableResult()
                    Launcher.launch(scope, Dispatchers.Main, null, RequestBlock(request, deferred, null, 5.toByte()), 2)
                    captured = scope
                    this.value = iterator
                    suspended = true
                    hasNext = iterator.hasNext(this)
                } while (hasNext != coroutineSuspended)
                // Execution reaches this point only when hasNext suspended. The resume comes back
                // with its Boolean in input, and the loop continues from the first test.
                return coroutineSuspended
            }
            // Case 21 is handled in parseSettings, which reads the JSON that create stored in
            // value.
            21 -> return parseSettings(input)
            22 -> {
                // value is the MutablePreferences given to create. It is cast before
                // throwOnFailure, so a wrong payload fails first.
                val preferences = this.value as MutablePreferences
                Result<Any?>(input).throwOnFailure()
                val key = captured as PreferencesKey
                // set receives the key and flag from construction. The preferences object comes from
                // the argument given to create.
                preferences.set(key, suspended)
                return Unit
            }
            23 -> {
                val coroutineSuspended = COROUTINE_SUSPENDED
                val started = suspended
                val error: Throwable
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    error = try {
                        Result<Any?>(input).throwOnFailure()
                        // A normal resume from the wait is turned into UnexpectedReturnException,
                        // so both branches end up with a Throwable in error.
                        throw UnexpectedReturnException()
                    } catch (e: Throwable) {
                        e
                    }
                } else {
                    Result<Any?>(input).throwOnFailure()
                    error = try {
                        // suspended is set inside the try, so a failure thrown directly by
                        // awaitCancellation is captured in error the same way as one delivered on
                        // resume.
                        suspended = true
                        if (Delays.awaitCancellation(this) == coroutineSuspended) {
                            return coroutineSuspended
                        }
                        throw UnexpectedReturnException()
                    } catch (e: Throwable) {
                        e
                    }
                }
                // Case 23 never returns normally: both paths end by throwing. The connection is
                // disconnected first unless the flag's element is set, and then the error is rethrown.
                if (!(this.value as Ref.BooleanRef).element) {
                    (captured as HttpURLConnection).disconnect()
                }
                // The caught Throwable, including a CancellationException, is rethrown after the
                // connection handling, so case 23 never completes normally.
                throw error
            }
            24 -> {
                val coroutineSuspended = COROUTINE_SUSPENDED
                val started = suspended
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Result<Any?>(input).throwOnFailure()
                } else {
                    Result<Any?>(input).throwOnFailure()
                    // The running status is reported for the captured task through
                    // StatusReports.report, and case 24 completes with Unit afterwards.
                    val downloader = (this.value as TaskWorker).a_2
                    val task = captured as DownloadTask
                    val running = TaskStatus.running
                    suspended = true
                    if (StatusReports.report(downloader, task, running, this) == coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                return Unit
            }
            25 -> {
                val started = suspended
                if (started) {
                    if (started) {
                        Result<Any?>(input).throwOnFailure()
                        return input
                    }
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                Result<Any?>(input).throwOnFailure()
                // helper.x gets the context, the task and this as its continuation.
                val helper = TaskStepHelper.instance
                val context = captured as Context
                val task = this.value as DownloadTask
                suspended = true
                // Whatever x returns, including COROUTINE_SUSPENDED, becomes the result of case
                // 25. On resume, input is returned as the result.
                return helper.x(context, task, this)
            }
            // Case 26 is handled in runWithContext, case 27 in processState and case 28 in
            // awaitSet.
            26 -> return runWithContext(input)
            27 -> return processState(input)
            28 -> return awaitSet(input)
            else -> {
                // element is read before value is cleared below, so the value emitted is the one
                // create stored.
                val element = this.value
                val coroutineSuspended = COROUTINE_SUSPENDED
                val started = suspended
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Result<Any?>(input).throwOnFailure()
                } else {
                    Result<Any?>(input).throwOnFailure()
                    val collector = captured as FlowCollector<Any?>
                    this.value = null
                    suspended = true
                    // The collector gets this as its continuation. The fallback case completes
                    // with Unit once the emission finishes.
                    if (collector.emitOrSuspend(element, this) == coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                return Unit
            }
        }
    }

    /**
     * Each call builds a new instance through create and runs it with invokeSuspend(Unit). p1 is cast to the
     * argument type that the case reads back from value or captured.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p2 is the caller's continuation and becomes the parent of the new instance built by
        // create.
        val continuation = p2 as Continuation<*>?
        return when (caseId.toInt()) {
            // Listed ids cast p1 to the type their case reads from value. Any other id from 0 to
            // 28 casts it to CoroutineScope, so a non-scope argument to one of those throws
            // ClassCastException before any work starts. Ids above 28 skip the cast.
            3, 5, 6, 7, 8 -> (create(p1 as ProducerScope<Any?>?, continuation) as CoroutineTask).invokeSuspend(Unit)
            9 -> (create(p1 as FlowCollector<Any?>?, continuation) as CoroutineTask).invokeSuspend(Unit)
            10 -> (create(p1 as ListReceiver?, continuation) as CoroutineTask).invokeSuspend(Unit)
            12 -> (create(p1 as ProducerScope<Any?>?, continuation) as CoroutineTask).invokeSuspend(Unit)
            18 -> (create(p1 as DispatchedEvent?, continuation) as CoroutineTask).invokeSuspend(Unit)
            21 -> (create(p1 as JSONObject?, continuation) as CoroutineTask).invokeSuspend(Unit)
            22 -> (create(p1 as MutablePreferences?, continuation) as CoroutineTask).invokeSuspend(Unit)
            27 -> (create(p1 as ControllerState?, continuation) as CoroutineTask).invokeSuspend(Unit)
            in 0..28 -> (create(p1 as CoroutineScope?, continuation) as CoroutineTask).invokeSuspend(Unit)
            else -> (create(p1, continuation) as CoroutineTask).invokeSuspend(Unit)
        }
    }

    /**
     * Case 21 reads optional fields from app_quality in the fetched JSON and builds SessionConfigs
     * with the current time. It hands them to cache.updateConfigs and completes with Unit after
     * that call finishes.
     */
    private fun parseSettings(value: Any?): Any? {
        val remoteSettings = captured as RemoteSettings
        val coroutineSuspended = COROUTINE_SUSPENDED
        val started = suspended
        var cacheDuration: Int? = null
        if (started) {
            if (!started) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            Result<Any?>(value).throwOnFailure()
        } else {
            Result<Any?>(value).throwOnFailure()
            val jsonObject = this.value as JSONObject
            // The whole fetched object is logged before parsing, so the raw settings can be seen
            // even when parsing fails later.
            Log.d("FirebaseSessions", "Fetched settings: $jsonObject")
            var sessionsEnabled: Boolean?
            var samplingRate: Double?
            var sessionTimeout: Int?
            if (jsonObject.has("app_quality")) {
                // When app_quality is absent, the three fields stay null and only cache_duration
                // falls back to its default.
                val appQuality = jsonObject.get("app_quality") as JSONObject
                sessionsEnabled = null
                samplingRate = null
                sessionTimeout = null
                try {
                    // Each field is optional. A missing key leaves its value null, and the null is
                    // passed on to SessionConfigs.
                    sessionsEnabled = if (appQuality.has("sessions_enabled")) {
                        appQuality.get("sessions_enabled") as Boolean
                    } else null

                    samplingRate = if (appQuality.has("sampling_rate")) {
                        appQuality.get("sampling_rate") as Double
                    } else null

                    sessionTimeout = if (appQuality.has("session_timeout_seconds")) {
                        appQuality.get("session_timeout_seconds") as Int
                    } else null

                    if (appQuality.has("cache_duration")) {
                        // cacheDuration is declared outside the try so that a value read before a
                        // failure still reaches SessionConfigs.
                        cacheDuration = appQuality.get("cache_duration") as Int
                    }
                } catch (e: JSONException) {
                    // A JSONException stops parsing where it happened. Fields read before it keep
                    // their values, later ones stay null, and the update to the cache still goes
                    // ahead.
                    Log.e("FirebaseSessions", "Error parsing the configs remotely fetched: ", e)
                }
            } else {
                sessionsEnabled = null
                samplingRate = null
                sessionTimeout = null
            }

            val cache = remoteSettings.cache
            // A missing cache_duration falls back to RemoteSettings.DEFAULT_CACHE_DURATION.
            val cacheSeconds = cacheDuration ?: RemoteSettings.DEFAULT_CACHE_DURATION
            // The fetch time is taken after parsing, in milliseconds, and is stored with the cache
            // duration in the new SessionConfigs.
            val fetchTime = Timestamp.now().millis
            val settings = SessionConfigs(sessionsEnabled, samplingRate, sessionTimeout, cacheSeconds, fetchTime)
            // suspended is set before updateConfigs, so a resume lands in the branch that only
            // checks input for failure.
            suspended = true
            if (cache.updateConfigs(settings, this) == coroutineSuspended) {
                return coroutineSuspended
            }
        }
        return Unit
    }

    /**
     * Case 26 runs helper.z with the context and the task, and z's result becomes the result of
     * the case. On resume, input is returned unchanged as the result.
     */
    private fun runWithContext(value: Any?): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        val started = suspended
        if (started) {
            if (started) {
                Result<Any?>(value).throwOnFailure()
                return value
            }
            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        Result<Any?>(value).throwOnFailure()
        val helper = TaskStepHelper.instance
        val context = captured as Context
        // The task is taken from element of the Ref.ObjectRef held in value. helper.z's result
        // becomes the case's result.
        val task = (this.value as Ref.ObjectRef<*>).element as DownloadTask
        suspended = true
        val result = helper.z(context, task, this)
        if (result == coroutineSuspended) {
            return coroutineSuspended
        }
        return result
    }

    /**
     * Case 27 passes the state argument stored in value to controller.applyState, and the
     * controller's result becomes the result of the case. On resume, input is returned.
     */
    private fun processState(value: Any?): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        val started = suspended
        if (started) {
            if (started) {
                Result<Any?>(value).throwOnFailure()
                return value
            }
            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        Result<Any?>(value).throwOnFailure()
        val state = this.value as ControllerState
        val controller = captured as StateController
        suspended = true
        // applyState gets this as its continuation. A direct result is returned as it is, and a
        // later one arrives through input on resume.
        val result = controller.applyState(state, this)
        if (result == coroutineSuspended) {
            return coroutineSuspended
        }
        return result
    }

    /**
     * Case 28 reads a set from the controller in value through readSet. It checks only that the
     * result is a Set or null and completes with Unit.
     */
    private fun awaitSet(p1: Any?): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        val started = suspended
        var result = p1
        if (started) {
            if (!started) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            Result<Any?>(p1).throwOnFailure()
        } else {
            Result<Any?>(p1).throwOnFailure()
            val controller = value as StateController
            suspended = true
            result = controller.readSet(this)
            if (result == coroutineSuspended) {
                return coroutineSuspended
            }
        }
        // The set is only cast, and its contents are not used. A result of another type throws
        // ClassCastException, and otherwise case 28 completes with Unit.
        result as Set<*>?
        return Unit
    }

}
