package unnamed

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.hardware.camera2.CameraManager
import android.os.Build
import android.util.Log
import java.net.HttpURLConnection
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import kotlin.coroutines.Continuation
import org.json.JSONException
import org.json.JSONObject

// One class carrying several coroutine bodies; caseId selects the body that c, h and invoke run.
class CoroutineTask : g94, bp1 {

    /**
     * Set once at construction. c copies it into each new instance, so every case keeps the same
     * meaning for captured, value and suspended across restarts.
     */
    @JvmField
    val caseId: Byte
    @JvmField
    var captured: Any? = null
    @JvmField
    var value: Any? = null
    /**
     * False on the first run of h and true after a suspending call has been started, so the next h
     * call takes the resume branch instead of repeating the setup. Cases 15 and 22 never suspend
     * and use it as the boolean to store.
     */
    @JvmField
    var suspended: Boolean = false

    /**
     * Case 15 layout: value is the holder, captured is the key and suspended is the boolean to
     * write.
     */
    constructor(preferencesHolder: kc2, key: String, flag: Boolean, continuation: Continuation<*>?) : super(2, continuation) {
        caseId = 15
        value = preferencesHolder
        captured = key
        suspended = flag
    }

    constructor(arity: Int, continuation: Continuation<*>?) : super(arity, continuation) {
        caseId = 20
    }

    /**
     * Case 22 layout: captured is the key and suspended is the flag passed to f. The preferences
     * object arrives later as the argument of c.
     */
    constructor(key: g83, flag: Boolean, continuation: Continuation<*>?) : super(2, continuation) {
        caseId = 22
        captured = key
        suspended = flag
    }

    /**
     * Resolves when the first argument is a Context. Cases 25 and 26 use it, so captured holds the
     * Context and value holds the task holder.
     */
    constructor(
        context: Context?,
        response: Any?,
        continuation: Continuation<*>?,
        direct: Byte
    ) : super(2, continuation) {
        caseId = direct
        captured = context
        value = response
    }

    /**
     * Resolves when the first argument is not a Context. Case 0 uses it, so value holds the Intent
     * and captured holds the Context.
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

    constructor(
        capturedValue: Any?,
        continuation: Continuation<*>?,
        direct: Byte
    ) : super(2, continuation) {
        caseId = direct
        captured = capturedValue
    }

    /**
     * Builds a fresh instance for each start, so state fields from an earlier run never leak. The
     * argument goes into value for the cases that take one. Cases that ignore it copy both slots
     * from this.
     */
    override fun c(value: Any?, continuation: Continuation<*>?): Continuation<*> {
        return when (caseId.toInt()) {
            0 -> CoroutineTask(this.value as Intent, captured as Context, continuation, 0)
            1 -> CoroutineTask(captured as nq2, continuation, 1)
            2 -> CoroutineTask(this.value as dr, captured as SharedPreferences, continuation, 2)
            3 -> CoroutineTask(captured as os, continuation, 3).also { it.value = value }
            4 -> CoroutineTask(this.value as ye1, captured as ck1, continuation, 4)
            5 -> CoroutineTask(captured as zr3, continuation, 5).also { it.value = value }
            6 -> CoroutineTask(captured as g00, continuation, 6).also { it.value = value }
            7 -> CoroutineTask(captured as s00, continuation, 7).also { it.value = value }
            8 -> CoroutineTask(captured as j90, continuation, 8).also { it.value = value }
            9 -> CoroutineTask(captured as m90, continuation, 9).also { it.value = value }
            10 -> CoroutineTask(captured as List<*>, continuation, 10).also { it.value = value }
            11 -> CoroutineTask(this.value as bp1, captured as mp0, continuation, 11)
            12 -> CoroutineTask(captured as xq0, continuation, 12).also { it.value = value }
            13 -> CoroutineTask(this.value as jd, captured as e30, continuation, 13)
            14 -> CoroutineTask(this.value as n72, captured as no1, continuation, 14)
            15 -> CoroutineTask(this.value as kc2, captured as String, suspended, continuation)
            16 -> CoroutineTask(this.value as mv2, captured as fa3, continuation, 16)
            17 -> CoroutineTask(this.value as gg3, captured as String, continuation, 17)
            18 -> CoroutineTask(captured as gd3, continuation, 18).also { it.value = value }
            19 -> CoroutineTask(this.value as gb, captured, continuation, 19)
            // Case 20 takes its argument in captured, not value, because its body later reuses
            // value for the iterator.
            20 -> CoroutineTask(2, continuation).also { it.captured = value }
            21 -> CoroutineTask(captured as wh3, continuation, 21).also { it.value = value }
            22 -> CoroutineTask(captured as g83, suspended, continuation).also { it.value = value }
            23 -> CoroutineTask(this.value as dg3, captured as HttpURLConnection, continuation, 23)
            24 -> CoroutineTask(this.value as xb4, captured as pa4, continuation, 24)
            25 -> CoroutineTask(captured as Context, this.value as pa4, continuation, 25)
            26 -> CoroutineTask(captured as Context, this.value as gg3, continuation, 26)
            27 -> CoroutineTask(captured as wh4, continuation, 27).also { it.value = value }
            28 -> CoroutineTask(this.value as wh4, captured as o5, continuation, 28)
            else -> CoroutineTask(captured as ze1, continuation, 29).also { it.value = value }
        }
    }

    override fun h(input: Any?): Any? {
        when (caseId.toInt()) {
            0 -> {
                val intent = this.value as Intent
                val coroutineSuspended = q62.getCOROUTINE_SUSPENDED()
                val started = suspended
                val error: Throwable
                if (started) {
                    if (!started) {
                        gd.g("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    error = try {
                        kotlin.a.b(input)
                        return Unit
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        e
                    }
                } else {
                    kotlin.a.b(input)
                    error = try {
                        val extras = intent.extras
                            ?: throw IllegalArgumentException("The intent must have action parameters extras.")
                        val bundle = extras.getBundle("ActionCallbackBroadcastReceiver:parameters")
                            ?: throw IllegalArgumentException("The intent must contain a parameters bundle using extra: ActionCallbackBroadcastReceiver:parameters")
                        val parameters = t95.e().a
                        for (key in bundle.keySet()) {
                            val parameterKey = m4(key)
                            val parameterValue = bundle.get(key)
                            parameters.get(parameterKey)
                            // A null bundle value removes the key from parameters instead of
                            // storing null.
                            if (parameterValue == null) {
                                parameters.remove(parameterKey)
                                continue
                            }
                            parameters.put(parameterKey, parameterValue)
                        }
                        if (extras.containsKey("android.widget.extra.CHECKED")) {
                            val checkedKey = t75.a
                            val checked = extras.getBoolean("android.widget.extra.CHECKED")
                            parameters.get(checkedKey)
                            parameters.put(checkedKey, checked)
                        }
                        val callbackClassName = extras.getString("ActionCallbackBroadcastReceiver:callbackClass")
                            ?: throw IllegalArgumentException("The intent must contain a work class name string using extra: ActionCallbackBroadcastReceiver:callbackClass")
                        // Presence is checked with hasExtra because getInt would return 0 for a
                        // missing extra, which cannot be told apart from a real id.
                        if (!intent.hasExtra("ActionCallbackBroadcastReceiver:appWidgetId")) {
                            throw IllegalArgumentException("To update the widget, the intent must contain the AppWidgetId integer using extra: ActionCallbackBroadcastReceiver:appWidgetId")
                        }
                        val appWidgetId = extras.getInt("ActionCallbackBroadcastReceiver:appWidgetId")
                        // suspended is set before the callback class is loaded, so a later resume
                        // takes the branch that only unwraps the result.
                        suspended = true
                        val callbackInterface = z3::class.java
                        val callbackClass = Class.forName(callbackClassName)
                        if (!callbackInterface.isAssignableFrom(callbackClass)) {
                            throw IllegalStateException("Provided class must implement ActionCallback.")
                        }
                        val callback = callbackClass.getDeclaredConstructor().newInstance() as z3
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
                // Every failure in case 0 ends here and is only logged. CancellationException is
                // rethrown above so that cancelling still propagates.
                Log.e("GlanceAppWidget", "Error in Glance App Widget", error)
                return Unit
            }
            1 -> {
                val coroutineSuspended = q62.getCOROUTINE_SUSPENDED()
                val started = suspended
                val error: Exception
                val exceptionJson: String?
                if (started) {
                    if (!started) {
                        gd.g("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    exceptionJson = this.value as String?
                    error = try {
                        kotlin.a.b(input)
                        return null
                    } catch (e: Exception) {
                        e
                    }
                } else {
                    kotlin.a.b(input)
                    // Argument layout: [0] lookup key, [1] string argument, [2] status index, [3]
                    // exception JSON or null, [4] extra string or null.
                    val argumentList = (captured as nq2).b as List<*>
                    val lookupKey = argumentList[0] as String
                    val stringArgument = argumentList[1] as String
                    val statusIndex = argumentList[2] as Int
                    exceptionJson = argumentList[3] as String?
                    error = try {
                        val exception: ta4?
                        if (exceptionJson != null) {
                            val json = zr2.a
                            json.b
                            exception = json.a(ta4.Companion.serializer() as ia2, exceptionJson) as ta4
                        } else {
                            exception = null
                        }
                        val extraArgument = argumentList[4] as String?
                        val handler = dr.w0.get(lookupKey) as k23?
                        if (handler != null) {
                            val status = (cc4.b() as e41).get(statusIndex) as cc4
                            // exceptionJson is kept in value because the resume branch cannot
                            // rebuild it from the argument list and still needs it for the log
                            // lines.
                            this.value = exceptionJson
                            suspended = true
                            if (handler.t(stringArgument, status, exception, extraArgument, this) == coroutineSuspended) {
                                return coroutineSuspended
                            }
                        }
                        return null
                    } catch (e: Exception) {
                        e
                    }
                }
                // A failure in either branch, such as bad exception JSON or a throwing handler, is
                // logged with the raw JSON and swallowed. The case returns null.
                Log.w("BackgroundDownloader", "Exception $error")
                Log.w("BackgroundDownloader", "exceptionJson = $exceptionJson")
                error.printStackTrace()
                return null
            }
            2 -> {
                val coroutineSuspended = q62.getCOROUTINE_SUSPENDED()
                val started = suspended
                val result: Any?
                if (started) {
                    if (!started) {
                        gd.g("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    kotlin.a.b(input)
                    result = input
                } else {
                    kotlin.a.b(input)
                    val context = (this.value as dr).M
                    // A null M ends case 2 in i62.f (UninitializedPropertyAccessException).
                    if (context == null) {
                        i62.f("applicationContext")
                        throw NullPointerException()
                    }
                    val workManager = WorkManagerHolder.getInstance(context)
                    xy0.a
                    val dispatcher = pt0.M
                    val block = SuspendLambdaTask(workManager, null, 0.toByte())
                    suspended = true
                    result = qo5.d(dispatcher, block, this)
                    if (result == coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                // The stored task map entry is removed only when the list produced on the
                // dispatcher is empty.
                if ((result as List<*>).isEmpty()) {
                    val lock = dr.C0
                    val preferences = captured as SharedPreferences
                    val readLock = lock.readLock()
                    // A thread cannot upgrade a read hold to the write lock on this lock, so its
                    // own read holds are released first and restored in the finally block;
                    // otherwise writeLock.lock() would wait on itself forever. If the thread
                    // already holds the write lock, the count is 0 because the write lock is
                    // reentrant.
                    val readHoldCount = if (lock.writeHoldCount == 0) lock.readHoldCount else 0
                    for (index in 0 until readHoldCount) {
                        readLock.unlock()
                    }
                    val writeLock = lock.writeLock()
                    writeLock.lock()
                    try {
                        val editor = preferences.edit()
                        editor.remove("com.bbflight.background_downloader.taskMap.v2")
                        editor.apply()
                    } finally {
                        for (index in 0 until readHoldCount) {
                            readLock.lock()
                        }
                        writeLock.unlock()
                    }
                }
                return Unit
            }
            3 -> {
                val coroutineSuspended = q62.getCOROUTINE_SUSPENDED()
                val started = suspended
                if (started) {
                    if (!started) {
                        gd.g("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    kotlin.a.b(input)
                } else {
                    kotlin.a.b(input)
                    val scope = this.value as fa3
                    val controller = captured as os
                    val listener = ns(controller, scope)
                    val tracker = controller.a
                    synchronized(tracker.c) {
                        // A listener that is already registered makes add return false, so no
                        // state is sent twice. Only the first listener reads the initial state and
                        // calls tracker.c().
                        if (tracker.d.add(listener)) {
                            if (tracker.d.size == 1) {
                                tracker.e = tracker.a()
                                bi2.e().a(rh0.a, tracker.javaClass.simpleName + ": initial state = " + tracker.e)
                                tracker.c()
                            }
                            // Sends fi0 with controller.d() when controller.e accepts the current
                            // state, and ei0.a otherwise.
                            val state: gi0 = if (controller.e(tracker.e)) fi0(controller.d()) else ei0.a
                            scope.m(state)
                        }
                    }
                    val owner = captured as os
                    val unregister = r4(owner, listener, 1.toByte())
                    suspended = true
                    if (ql0.a(scope, unregister, this) == coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                return Unit
            }
            4 -> {
                val coroutineSuspended = q62.getCOROUTINE_SUSPENDED()
                val started = suspended
                if (started) {
                    if (!started) {
                        gd.g("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    kotlin.a.b(input)
                } else {
                    kotlin.a.b(input)
                    val flow = this.value as ye1
                    val collector = uy(captured as ck1, 0.toByte())
                    suspended = true
                    if (flow.b(collector, this) == coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                return Unit
            }
            5 -> {
                val monitor = captured as zr3
                val handler = monitor.M as ud4
                val coroutineSuspended = q62.getCOROUTINE_SUSPENDED()
                val started = suspended
                if (started) {
                    if (!started) {
                        gd.g("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    kotlin.a.b(input)
                } else {
                    kotlin.a.b(input)
                    val scope = this.value as fa3
                    val callback = lz(scope)
                    val manager = (monitor.L as qc3).get() as CameraManager
                    // The Executor form of registerAvailabilityCallback exists only from API 28.
                    // Older releases register with the Handler from handler.a().
                    if (Build.VERSION.SDK_INT >= 28) {
                        x9.K(manager, handler.h.value as Executor, callback)
                    } else {
                        manager.registerAvailabilityCallback(callback, handler.a())
                    }
                    val unregister = r4(manager, callback, 2.toByte())
                    suspended = true
                    if (ql0.a(scope, unregister, this) == coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                return Unit
            }
            6 -> {
                val cameraSource = captured as g00
                val handler = cameraSource.H
                val coroutineSuspended = q62.getCOROUTINE_SUSPENDED()
                val started = suspended
                if (started) {
                    if (!started) {
                        gd.g("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    kotlin.a.b(input)
                } else {
                    kotlin.a.b(input)
                    val scope = this.value as fa3
                    val callback = f00(scope, cameraSource)
                    val sdkInt = Build.VERSION.SDK_INT
                    val manager = cameraSource.M
                    if (sdkInt >= 28) {
                        x9.K(manager, handler.e, callback)
                    } else {
                        manager.registerAvailabilityCallback(callback, handler.a())
                    }
                    val unregister = r4(cameraSource, callback, 3.toByte())
                    suspended = true
                    if (ql0.a(scope, unregister, this) == coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                return Unit
            }
            7 -> {
                val coroutineSuspended = q62.getCOROUTINE_SUSPENDED()
                val started = suspended
                if (started) {
                    if (!started) {
                        gd.g("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    kotlin.a.b(input)
                } else {
                    kotlin.a.b(input)
                    val scope = this.value as fa3
                    val callback = f00(captured as s00, scope)
                    val manager = (captured as s00).a_2.get() as CameraManager
                    // Unlike cases 5 and 6, this always uses the Handler form and has no API level
                    // check.
                    manager.registerAvailabilityCallback(callback, (captured as s00).b.a())
                    val source = captured as s00
                    // The cached list is read under source.f. When it is null, d() is tried
                    // instead, and if that is also null nothing is emitted before waiting.
                    val cached = synchronized(source.f) {
                        source.g
                    }
                    val current = captured as s00
                    if (cached != null) {
                        s00.e(scope, cached)
                    } else {
                        val list = current.d()
                        if (list != null) {
                            s00.e(scope, list)
                        }
                    }
                    val unregister = r4(manager, callback, 4.toByte())
                    suspended = true
                    if (ql0.a(scope, unregister, this) == coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                return Unit
            }
            8 -> {
                val scope = this.value as fa3?
                val coroutineSuspended = q62.getCOROUTINE_SUSPENDED()
                val started = suspended
                if (started) {
                    if (!started) {
                        gd.g("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    kotlin.a.b(input)
                } else {
                    kotlin.a.b(input)
                    val source = captured as j90
                    // value is cleared before suspending so this instance does not keep the
                    // argument alive while it waits.
                    this.value = null
                    suspended = true
                    if (source.d(scope, this) == coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                return Unit
            }
            9 -> {
                val collector = this.value as ze1?
                val coroutineSuspended = q62.getCOROUTINE_SUSPENDED()
                val started = suspended
                if (started) {
                    if (!started) {
                        gd.g("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    kotlin.a.b(input)
                } else {
                    kotlin.a.b(input)
                    val source = captured as m90
                    this.value = null
                    suspended = true
                    if (source.g(collector, this) == coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                return Unit
            }
            10 -> {
                val coroutineSuspended = q62.getCOROUTINE_SUSPENDED()
                val started = suspended
                if (started) {
                    if (!started) {
                        gd.g("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    kotlin.a.b(input)
                } else {
                    kotlin.a.b(input)
                    val collector = this.value as gq0
                    val registry = zt2.a
                    val items = captured as List<*>
                    suspended = true
                    if (registry.o(items, collector, this) == coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                return Unit
            }
            11 -> {
                q62.getCOROUTINE_SUSPENDED()
                val started = suspended
                if (started) {
                    if (started) {
                        kotlin.a.b(input)
                        // The call's own result is returned unchanged once resumed. On the first
                        // run, whatever block.invoke returns, including the suspended marker, goes
                        // straight to the caller.
                        return input
                    }
                    gd.g("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                kotlin.a.b(input)
                val block = this.value as bp1
                val argument = (captured as mp0).b
                suspended = true
                return block.invoke(argument, this)
            }
            12 -> {
                val coroutineSuspended = q62.getCOROUTINE_SUSPENDED()
                val started = suspended
                if (started) {
                    if (!started) {
                        gd.g("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    kotlin.a.b(input)
                } else {
                    kotlin.a.b(input)
                    val producer = this.value as ep2
                    val source = captured as xq0
                    suspended = true
                    if (source.d(producer, this) == coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                return Unit
            }
            13 -> {
                val coroutineSuspended = q62.getCOROUTINE_SUSPENDED()
                val started = suspended
                val result: Any?
                if (started) {
                    if (!started) {
                        gd.g("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    kotlin.a.b(input)
                    result = input
                } else {
                    kotlin.a.b(input)
                    val cameraGraph = (this.value as jd).M as j40
                    val sessionConfig = (captured as e30).a
                    suspended = true
                    // The session is read under cameraGraph.c. If d is set, this fails with
                    // IllegalStateException before any query is made.
                    val session = synchronized(cameraGraph.c) {
                        if (cameraGraph.d) {
                            throw IllegalStateException("Check failed.")
                        }
                        (cameraGraph.a.w.get() as i10).d
                    }
                    // With no session, the failure is reported through gd.g, which throws
                    // IllegalStateException.
                    if (session == null) {
                        gd.g("Required value was null.")
                        return null
                    }
                    result = (session as kz).a(sessionConfig, this)
                    if (result == coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                val query = captured as e30
                val supportResult = result as pg0
                val status = supportResult.a
                // The stream descriptions are only built for the log line when the "CXCP" tag
                // check passes. They do not affect the result.
                if (h16.e("CXCP")) {
                    val streams = query.a.streams as Iterable<*>
                    val streamDescriptions = ArrayList<Any?>(xc0.c(streams, 10))
                    for (stream in streams) {
                        val outputs = (stream as b60).a as Iterable<*>
                        val outputDescriptions = ArrayList<Any?>(xc0.c(outputs, 10))
                        for (output in outputs) {
                            output as p13
                            outputDescriptions.add("size=" + output.a + ", format=" + k44.b(output.b) + ", dynamicRangeProfile" + output.e)
                        }
                        streamDescriptions.add(outputDescriptions)
                    }
                    Log.d(
                        "CXCP",
                        StringBuilder("FeatureCombinationQueryImpl#isSupported: result = ")
                            .append(if (status == 1) "SUPPORTED" else if (status == 2) "UNSUPPORTED" else "UNKNOWN")
                            .append(" for sessionParameters = ").append(query.a.parameters).append(" and streams = ")
                            .append(streamDescriptions).toString()
                    )
                }
                // Only status 1 counts as supported. Status 2 and any other value give false.
                return supportResult.a == 1
            }
            14 -> {
                val store = this.value as n72
                val editing = store.b
                val coroutineSuspended = q62.getCOROUTINE_SUSPENDED()
                val started = suspended
                val result: Any?
                if (started) {
                    if (!started) {
                        gd.g("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result = try {
                        kotlin.a.b(input)
                        input
                    } catch (e: Throwable) {
                        editing.set(false)
                        // The editing flag is cleared on every way out of case 14: a failure on
                        // resume, a failure in the dispatched block, a failed cast, or success.
                        // Otherwise a later edit would be refused as nested.
                        throw e
                    }
                } else {
                    kotlin.a.b(input)
                    val current = editing.get()
                    val inEdit = true
                    // A nested edit is refused before the flag is touched, so the outer edit still
                    // owns it and clears it when it finishes.
                    if (i62.a(current, inEdit)) {
                        gd.g("Don't call JavaDataStorage.edit() from within an existing edit() callback.\nThis causes deadlocks, and is generally indicative of a code smell.\nInstead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. ")
                        return null
                    }
                    editing.set(inEdit)
                    result = try {
                        val dispatcher = store.c
                        val block = ao0(captured as no1, null)
                        // suspended is set before the dispatch call so a suspension resumes into
                        // the branch that reads the edited result.
                        suspended = true
                        val edited = xv.a(dispatcher, block, this)
                        if (edited == coroutineSuspended) {
                            return coroutineSuspended
                        }
                        edited
                    } catch (e: Throwable) {
                        editing.set(false)
                        throw e
                    }
                }
                val preferences = try {
                    result as rt2?
                } catch (e: Throwable) {
                    editing.set(false)
                    throw e
                }
                editing.set(false)
                return preferences
            }
            15 -> {
                q62.getCOROUTINE_SUSPENDED()
                kotlin.a.b(input)
                // The commit result is returned as the value of case 15. Nothing here suspends.
                return (this.value as kc2).a().edit().putBoolean(captured as String, suspended).commit()
            }
            16 -> {
                val coroutineSuspended = q62.getCOROUTINE_SUSPENDED()
                val started = suspended
                if (started) {
                    if (!started) {
                        gd.g("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    kotlin.a.b(input)
                } else {
                    kotlin.a.b(input)
                    suspended = true
                    // Waits 1000 ms. If this coroutine is still active afterwards, the scope
                    // receives fi0(7), matching the log text.
                    if (lv5.b(1000L, this) == coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                bi2.e().a(
                    ey4.a,
                    "NetworkRequestConstraintController didn't receive neither onCapabilitiesChanged/onLost callback, sending `ConstraintsNotMet` after 1000 ms"
                )
                (captured as fa3).m(fi0(7))
                return Unit
            }
            17 -> {
                val coroutineSuspended = q62.getCOROUTINE_SUSPENDED()
                val started = suspended
                if (started) {
                    if (!started) {
                        gd.g("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    kotlin.a.b(input)
                } else {
                    kotlin.a.b(input)
                    suspended = true
                    if (lv5.b(5000L, this) == coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                // After the 5000 ms wait, the key is removed from gy2.b only when counter.b()
                // equals the size of counter.c.
                val counter = (this.value as gg3).H as mt1
                if (counter.b() == counter.c.size) {
                    gy2.b.remove(captured as String)
                }
                return Unit
            }
            18 -> {
                val coroutineSuspended = q62.getCOROUTINE_SUSPENDED()
                val started = suspended
                if (started) {
                    if (!started) {
                        gd.g("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    kotlin.a.b(input)
                } else {
                    kotlin.a.b(input)
                    val event = this.value as c50
                    val handler = captured as gd3
                    suspended = true
                    var outcome: Any?
                    if (event is zi3) {
                        outcome = handler.h(event, this)
                        if (outcome != q62.getCOROUTINE_SUSPENDED()) {
                            outcome = Unit
                        }
                    } else if (event is si3) {
                        outcome = handler.e(event, this)
                        if (outcome != q62.getCOROUTINE_SUSPENDED()) {
                            outcome = Unit
                        }
                    } else if (event is ui3) {
                        outcome = handler.g(event, this)
                        if (outcome != q62.getCOROUTINE_SUSPENDED()) {
                            outcome = Unit
                        }
                    } else {
                        if (event !is ti3) {
                            mn1.e()
                            return null
                        }
                        outcome = handler.f(event, this)
                        if (outcome != q62.getCOROUTINE_SUSPENDED()) {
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
                val item = captured
                val coroutineSuspended = q62.getCOROUTINE_SUSPENDED()
                val started = suspended
                if (started) {
                    if (!started) {
                        gd.g("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    kotlin.a.b(input)
                } else {
                    kotlin.a.b(input)
                    // The item is logged before it reaches the processor, so an item that fails is
                    // still visible in the log.
                    Log.d("CXCP", "PruningProcessingQueue: Processing $item")
                    // The processor is any bp1 block, and this call starts a fresh copy
                    // of it through invoke.
                    val processor = (this.value as gb).c as bp1
                    suspended = true
                    if (processor.invoke(item, this) == coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                return Unit
            }
            20 -> {
                val scope = captured as jk0
                val coroutineSuspended = q62.getCOROUTINE_SUSPENDED()
                val started = suspended
                val iterator: vw
                var hasNext: Any?
                if (started) {
                    if (!started) {
                        gd.g("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    iterator = this.value as vw
                    kotlin.a.b(input)
                    hasNext = input
                } else {
                    kotlin.a.b(input)
                    // The iterator wraps wd3.c, so every request read from that channel is handled
                    // by this loop.
                    val channel = wd3.c
                    iterator = vw(channel)
                    captured = scope
                    this.value = iterator
                    suspended = true
                    hasNext = iterator.b(this)
                    if (hasNext == coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                // Each element the iterator yields is launched as its own coroutine in scope, so
                // one slow request does not hold up the next. captured and value are stored again
                // before every hasNext call so a resume finds both. A false hasNext ends the loop
                // with Unit.
                do {
                    if (!(hasNext as Boolean)) {
                        return Unit
                    }
                    val request = iterator.c() as rr
                    val deferred = le0()
                    xy0.a
                    qo5.c(scope, jj2.a, null, mq0(request, deferred, null, 5.toByte()), 2)
                    captured = scope
                    this.value = iterator
                    suspended = true
                    hasNext = iterator.b(this)
                } while (hasNext != coroutineSuspended)
                return coroutineSuspended
            }
            21 -> return parseSettings(input)
            22 -> {
                val preferences = this.value as rt2
                q62.getCOROUTINE_SUSPENDED()
                kotlin.a.b(input)
                val key = captured as g83
                val flag: Boolean = suspended
                // f receives the key and flag from construction. The preferences object comes from
                // the argument given to c.
                preferences.f(key, flag)
                return Unit
            }
            23 -> {
                val coroutineSuspended = q62.getCOROUTINE_SUSPENDED()
                val started = suspended
                val error: Throwable
                if (started) {
                    if (!started) {
                        gd.g("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    error = try {
                        kotlin.a.b(input)
                        throw da()
                    } catch (e: Throwable) {
                        e
                    }
                } else {
                    kotlin.a.b(input)
                    error = try {
                        suspended = true
                        if (lv5.a(this) == coroutineSuspended) {
                            return coroutineSuspended
                        }
                        throw da()
                    } catch (e: Throwable) {
                        e
                    }
                }
                // Case 23 never returns normally: both paths end by throwing. The connection is
                // disconnected first unless H is set, and then the error is rethrown.
                if (!(this.value as dg3).H) {
                    (captured as HttpURLConnection).disconnect()
                }
                throw error
            }
            24 -> {
                val coroutineSuspended = q62.getCOROUTINE_SUSPENDED()
                val started = suspended
                if (started) {
                    if (!started) {
                        gd.g("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    kotlin.a.b(input)
                } else {
                    kotlin.a.b(input)
                    val downloader = (this.value as xb4).a_2
                    val task = captured as pa4
                    val running = cc4.running
                    suspended = true
                    // The task is reported with the running status before this case completes.
                    if (ya4.o(downloader, task, running, this) == coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                return Unit
            }
            25 -> {
                q62.getCOROUTINE_SUSPENDED()
                val started = suspended
                if (started) {
                    if (started) {
                        kotlin.a.b(input)
                        return input
                    }
                    gd.g("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                kotlin.a.b(input)
                val helper = hz.a
                val context = captured as Context
                val task = this.value as pa4
                suspended = true
                // helper.x's result, including the suspended marker, goes straight to the caller.
                // On resume, the input is returned unchanged.
                return helper.x(context, task, this)
            }
            26 -> return runWithContext(input)
            27 -> return processState(input)
            28 -> return awaitSet(input)
            else -> {
                val element = this.value
                val coroutineSuspended = q62.getCOROUTINE_SUSPENDED()
                val started = suspended
                if (started) {
                    if (!started) {
                        gd.g("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    kotlin.a.b(input)
                } else {
                    kotlin.a.b(input)
                    val collector = captured as ze1
                    // value is cleared before suspending so the element is not retained while the
                    // collector runs.
                    this.value = null
                    suspended = true
                    if (collector.e(element, this) == coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                return Unit
            }
        }
    }

    /**
     * Each call builds a new instance through c and runs it with h(Unit). p1 is cast to the
     * argument type that the case reads back from value or captured.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val continuation = p2 as Continuation<*>?
        return when (caseId.toInt()) {
            3, 5, 6, 7, 8 -> (c(p1 as fa3?, continuation) as CoroutineTask).h(Unit)
            9 -> (c(p1 as ze1?, continuation) as CoroutineTask).h(Unit)
            10 -> (c(p1 as gq0?, continuation) as CoroutineTask).h(Unit)
            12 -> (c(p1 as ep2?, continuation) as CoroutineTask).h(Unit)
            18 -> (c(p1 as c50?, continuation) as CoroutineTask).h(Unit)
            21 -> (c(p1 as JSONObject?, continuation) as CoroutineTask).h(Unit)
            22 -> (c(p1 as rt2?, continuation) as CoroutineTask).h(Unit)
            27 -> (c(p1 as s74?, continuation) as CoroutineTask).h(Unit)
            in 0..28 -> (c(p1 as jk0?, continuation) as CoroutineTask).h(Unit)
            else -> (c(p1, continuation) as CoroutineTask).h(Unit)
        }
    }

    private fun parseSettings(value: Any?): Any? {
        val remoteSettings = captured as wh3
        val coroutineSuspended = q62.getCOROUTINE_SUSPENDED()
        val started = suspended
        var cacheDuration: Int? = null
        if (started) {
            if (!started) {
                gd.g("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            kotlin.a.b(value)
        } else {
            kotlin.a.b(value)
            val jsonObject = this.value as JSONObject
            Log.d("FirebaseSessions", "Fetched settings: $jsonObject")
            var sessionsEnabled: Boolean?
            var samplingRate: Double?
            var sessionTimeout: Int?
            if (jsonObject.has("app_quality")) {
                val appQuality = jsonObject.get("app_quality") as JSONObject
                sessionsEnabled = null
                samplingRate = null
                sessionTimeout = null
                try {
                    // Each field is optional. A missing key leaves its value null, and the null is
                    // passed on to os3.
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
                        // failure still reaches os3.
                        cacheDuration = appQuality.get("cache_duration") as Int
                    }
                } catch (e: JSONException) {
                    // On a JSONException, fields read before the failure keep their values and
                    // later ones stay null.
                    Log.e("FirebaseSessions", "Error parsing the configs remotely fetched: ", e)
                }
            } else {
                sessionsEnabled = null
                samplingRate = null
                sessionTimeout = null
            }

            val cache = remoteSettings.e
            // A missing cache_duration falls back to wh3.g.
            val cacheSeconds = cacheDuration ?: wh3.g
            val fetchTime = ce4.a().c
            val settings = os3(sessionsEnabled, samplingRate, sessionTimeout, cacheSeconds, fetchTime)
            suspended = true
            if (cache.c(settings, this) == coroutineSuspended) {
                return coroutineSuspended
            }
        }
        return Unit
    }

    private fun runWithContext(value: Any?): Any? {
        val coroutineSuspended = q62.getCOROUTINE_SUSPENDED()
        val started = suspended
        if (started) {
            if (started) {
                kotlin.a.b(value)
                return value
            }
            gd.g("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        kotlin.a.b(value)
        val helper = hz.a
        val context = captured as Context
        // The task is taken from H of the gg3 held in value. helper.z's result becomes the case's
        // result.
        val task = (this.value as gg3).H as pa4
        suspended = true
        val result = helper.z(context, task, this)
        if (result == coroutineSuspended) {
            return coroutineSuspended
        }
        return result
    }

    private fun processState(value: Any?): Any? {
        val coroutineSuspended = q62.getCOROUTINE_SUSPENDED()
        val started = suspended
        if (started) {
            if (started) {
                kotlin.a.b(value)
                return value
            }
            gd.g("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        kotlin.a.b(value)
        val state = this.value as s74
        val controller = captured as wh4
        suspended = true
        // The controller's result is returned as is. On resume, the value passed in is returned
        // unchanged.
        val result = controller.a(state, this)
        if (result == coroutineSuspended) {
            return coroutineSuspended
        }
        return result
    }

    private fun awaitSet(p1: Any?): Any? {
        val coroutineSuspended = q62.getCOROUTINE_SUSPENDED()
        val started = suspended
        var result = p1
        if (started) {
            if (!started) {
                gd.g("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            kotlin.a.b(p1)
        } else {
            kotlin.a.b(p1)
            val controller = value as wh4
            suspended = true
            result = controller.b(this)
            if (result == coroutineSuspended) {
                return coroutineSuspended
            }
        }
        // The result must be a Set or null. It is only cast, and Unit is returned either way.
        result as Set<*>?
        return Unit
    }

}
