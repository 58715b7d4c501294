// Result's throwOnFailure is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.util.Log
import androidx.work.impl.workers.ConstraintTrackingWorker
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Suspend lambda that runs one of several bodies, chosen by [caseIndex], against [receiver].
 */
class MultiStateSuspendLambda(@JvmField val receiver: Any?, completion: Continuation<Any?>?, @JvmField val caseIndex: Byte) :
    CoroutineLambda(2, completion),
    Function2<Any?, Any?, Any?> {
    /**
     * Stays false until the first pass through invokeSuspend starts a body. Every later call to invokeSuspend is taken as
     * a resume, so the body's first step never runs twice on one instance.
     */
    @JvmField
    var started = false

    /**
     * Builds a fresh instance with the same receiver and caseIndex, so each run has its own
     * started flag. The value argument is never read. The cast only checks the receiver's type for
     * that case, and a null receiver passes the cast.
     */
    override fun create(value: Any?, completion: Continuation<Any?>?): Continuation<Any?> = when (caseIndex.toInt()) {
        0 -> MultiStateSuspendLambda(receiver as Session?, completion, 0)
        1 -> MultiStateSuspendLambda(receiver as MethodInvocation?, completion, 1)
        2 -> MultiStateSuspendLambda(receiver as CameraOwner?, completion, 2)
        3 -> MultiStateSuspendLambda(receiver as CameraBackends?, completion, 3)
        4 -> MultiStateSuspendLambda(receiver as CameraStateSource?, completion, 4)
        5 -> MultiStateSuspendLambda(receiver as ConstraintTrackingWorker?, completion, 5)
        6 -> MultiStateSuspendLambda(receiver as Refresher?, completion, 6)
        7 -> MultiStateSuspendLambda(receiver as Flow<Any?>?, completion, 7)
        8 -> MultiStateSuspendLambda(receiver as DataWrapper?, completion, 8)
        9 -> MultiStateSuspendLambda(receiver as ParallelDownloadRunner?, completion, 9)
        10 -> MultiStateSuspendLambda(receiver as Suspender?, completion, 10)
        11 -> MultiStateSuspendLambda(receiver as PruningProcessingQueue?, completion, 11)
        12 -> MultiStateSuspendLambda(receiver as ((Any?) -> Any?)?, completion, 12)
        13 -> MultiStateSuspendLambda(receiver as SuspendLoader?, completion, 13)
        14 -> MultiStateSuspendLambda(receiver as EditApplier?, completion, 14)
        15 -> MultiStateSuspendLambda(receiver as List<*>?, completion, 15)
        else -> MultiStateSuspendLambda(receiver as ActionRunner?, completion, 16)
    }

    /**
     * p1 is only cast and never used. A non-null p1 of the wrong type throws ClassCastException:
     * FlowCollector for case 6, CoroutineScope for every other case. invokeSuspend(Unit) then starts the body on the new instance.
     */
    @Suppress("unchecked_cast")
    override fun invoke(p1: Any?, p2: Any?): Any? = when (caseIndex.toInt()) {
        6 -> (create(p1 as FlowCollector<Any?>?, p2 as Continuation<Any?>?) as MultiStateSuspendLambda).invokeSuspend(Unit)
        else -> (create(p1 as CoroutineScope?, p2 as Continuation<Any?>?) as MultiStateSuspendLambda).invokeSuspend(Unit)
    }

    /**
     * Each case either returns COROUTINE_SUSPENDED to say a resume will follow, or returns its
     * final value. A resume calls invokeSuspend again with the delivered value in result.
     */
    @Suppress("unchecked_cast")
    override fun invokeSuspend(result: Any?): Any? {
        // Suspension is detected by identity (===) with this marker, never by equality.
        val suspendValue = COROUTINE_SUSPENDED
        when (caseIndex.toInt()) {
            0 -> {
                val descendantDisposable = receiver as Session
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Result<Any?>(result).throwOnFailure()
                } else {
                    Result<Any?>(result).throwOnFailure()
                    // Must be set before the suspending call. The resume re-enters invokeSuspend and has to
                    // take the first branch instead of repeating the call.
                    started = true
                    if (FlowFirst.first(descendantDisposable.a.states, FlowSuspendLambda(2, null, 0), this) === suspendValue) {
                        return suspendValue
                    }
                }

                // Runs only after FlowFirst.first has finished, whether it finished at once or through a
                // later resume.
                descendantDisposable.d.b()

                return Unit
            }

            1 -> {
                if (started) {
                    if (started) {
                        Result<Any?>(result).throwOnFailure()
                    } else Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                } else {
                    Result<Any?>(result).throwOnFailure()
                    // Destructuring reads the first three elements, in order: String, String,
                    // Double. A list shorter than three throws, and a wrong element type fails at
                    // the casts below.
                    val (virtualViewId, id, to) = (receiver as MethodInvocation).arguments as List<Any?>
                    val viewType: String = virtualViewId as String
                    val attr: String = id as String
                    val d: Double = to as Double

                    // An unknown viewType returns null before started is set.
                    val cameraBackend = DownloaderPlugin.parallelDownloads[viewType] ?: return null

                    started = true
                    // The receiver matches on it.d.a. When nothing matches, the case returns null
                    // and makes no change.
                    val sa = cameraBackend.v.find { it.d.a == attr } ?: return null

                    // Only values strictly between 0 and 1 are kept. 0.0, 1.0 and NaN all return
                    // null, since every comparison with NaN is false.
                    if (!(d > 0.0 && d < 1.0)) return null

                    // Stored before the average is taken, so the new value counts toward it.
                    sa.h = d

                    var qualitySum = 0.0
                    for (a in cameraBackend.v) {
                        qualitySum += a.h
                    }
                    // v cannot be empty here because find matched an element, so this never
                    // divides by zero. Example: h values 0.2, 0.4 and 0.9 sum to 1.5, and 1.5 / 3
                    // = 0.5.
                    qualitySum /= cameraBackend.v.size

                    // r runs only when p accepts the average together with the current time in
                    // milliseconds.
                    if (cameraBackend.p(qualitySum, System.currentTimeMillis())) {
                        if (cameraBackend.r(
                                qualitySum,
                                cameraBackend.u,
                                cameraBackend.config.g(),
                                this
                            ) === suspendValue
                        ) return suspendValue else Unit
                    } else Unit
                }
                // This case ends with null, not Unit, on every path that does not suspend.
                return null
            }

            2 -> {
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Result<Any?>(result).throwOnFailure()
                } else {
                    Result<Any?>(result).throwOnFailure()
                    val descendantDisposable = receiver as CameraOwner
                    val mVarShower = descendantDisposable.mutex
                    started = true
                    if (mVarShower.runLocked(
                            CameraOpenTask(descendantDisposable, 1),
                            this
                        ) === suspendValue
                    ) {
                        return suspendValue
                    }
                }

                return Unit
            }

            3 -> {
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Result<Any?>(result).throwOnFailure()
                } else {
                    Result<Any?>(result).throwOnFailure()
                    val descendantDisposable = receiver as CameraBackends

                    started = true

                    Log.d("CXCP", "CameraBackends#shutdown")
                    // One result of Launcher.asyncDeferred is built per entry of backends. Each entry's value must be a
                    // Camera2Backend. Its job b.e is cancelled before its ShutdownTask is handed to Launcher.asyncDeferred.
                    val deferred = descendantDisposable.backends.map {
                        val value = it.value as Camera2Backend
                        Log.d("CXCP", "Camera2Backend#shutdownAsync")
                        value.backendScope.job.cancel(null)
                        Launcher.asyncDeferred(value.scopeHolder.scope, null, null, ShutdownTask(value, null, 1), 3)
                    }

                    // The whole list is passed at once. The case finishes only after AwaitAll.awaitAll
                    // completes or resumes.
                    if (AwaitAll.awaitAll(deferred, this) === suspendValue) {
                        return suspendValue
                    }
                }

                return Unit
            }

            4 -> {
                val descendantDisposable = receiver as CameraStateSource
                val stateAvailable: Any? = if (started) {
                    if (started) {
                        Result<Any?>(result).throwOnFailure()
                        result
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    Result<Any?>(result).throwOnFailure()
                    started = true
                    // The state comes from FlowFirst.first's return value on the first pass, or from result
                    // on a resume.
                    FlowFirst.first(descendantDisposable.states, FlowSuspendLambda(2, null, 2), this).let {
                        if (it === suspendValue) return suspendValue
                        else it
                    }
                }

                // A null state passes the cast and reaches the else branch.
                val cameraState = stateAvailable as CameraState?
                when (cameraState) {
                    is CameraStateOpen -> {
                        // CameraStateOpen is the only state that returns without calling release() on the source.
                        return CameraResult(descendantDisposable, null, 2)
                    }

                    is CameraStateClosed -> {
                        descendantDisposable.release()
                        return CameraResult(null, cameraState.cause, 1)
                    }

                    is CameraStateError -> {
                        descendantDisposable.release()
                        return CameraResult(null, cameraState.error, 1)
                    }

                    is CameraStateChanging -> {
                        descendantDisposable.release()
                        Failures.illegalState("Unexpected CameraState: ", cameraState)
                        return null
                    }

                    else -> Failures.noBranchMatched()
                }

                // Reached only if Failures.noBranchMatched() returns normally.
                return null
            }

            5 -> {
                if (started) {
                    if (started) {
                        Result<Any?>(result).throwOnFailure()
                        return result
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    Result<Any?>(result).throwOnFailure()
                    val descendantDisposable = receiver as ConstraintTrackingWorker
                    started = true
                    // H's value is returned unchanged. After a suspension, the resumed result is
                    // returned instead.
                    val state = descendantDisposable.H(this)
                    return if (state !== suspendValue) state else suspendValue
                }
            }

            6 -> {
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Result<Any?>(result).throwOnFailure()
                } else {
                    Result<Any?>(result).throwOnFailure()
                    val descendantDisposable = receiver as Refresher
                    started = true
                    if (descendantDisposable.e(this) === suspendValue) return suspendValue
                }

                return Unit
            }

            7 -> {
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Result<Any?>(result).throwOnFailure()
                } else {
                    Result<Any?>(result).throwOnFailure()
                    val descendantDisposable = receiver as Flow<Any?>

                    started = true
                    if (descendantDisposable.collectOrSuspend(
                            DiscardingCollector.INSTANCE,
                            this
                        ) === suspendValue
                    ) {
                        return suspendValue
                    }
                }

                return Unit
            }

            8 -> {
                val it = receiver as DataWrapper
                val data: Any? = if (started) {
                    if (started) {
                        Result<Any?>(result).throwOnFailure()
                        result
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    Result<Any?>(result).throwOnFailure()
                    val b = it.c.getData()
                    started = true
                    FlowFirst.firstOrNull(b, this).let {
                        if (it === suspendValue) return suspendValue
                        else it
                    }
                }

                // A null data value maps to NoData.INSTANCE.
                val resultable = data as Resultable?
                return if (resultable != null) resultable.a() else NoData.INSTANCE
            }

            9 -> {
                val descendantDisposable = receiver as ParallelDownloadRunner

                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Result<Any?>(result).throwOnFailure()
                } else {
                    Result<Any?>(result).throwOnFailure()
                    started = true
                    if (descendantDisposable.cancelChunkTasks(this) === suspendValue) {
                        return suspendValue
                    }
                }

                // Reached only after cancelChunkTasks has completed. The return value comes from
                // statusResult.complete with TaskStatus.failed.
                return descendantDisposable.statusResult.complete(TaskStatus.failed)
            }

            10 -> {
                val descendantDisposable = receiver as Suspender
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Result<Any?>(result).throwOnFailure()
                } else {
                    Result<Any?>(result).throwOnFailure()
                    started = true
                    if (descendantDisposable.p(this) === suspendValue) return suspendValue
                }

                return Unit
            }

            11 -> {
                val descendantDisposable = receiver as PruningProcessingQueue
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Result<Any?>(result).throwOnFailure()
                } else {
                    Result<Any?>(result).throwOnFailure()
                    started = true
                    val task = TaskSuspendLambda(descendantDisposable, null, 15)
                    // The same scope coroutine serves as both the context and the completion.
                    val scopeCoroutine = ScopeBlockCoroutine(context, this)
                    // The call receives the coroutine built above, the flag true, and the task, in
                    // that order.
                    if (UndispatchedStart.startOrReturn(
                            scopeCoroutine,
                            true,
                            scopeCoroutine,
                            task
                        ) === suspendValue
                    ) {
                        return suspendValue
                    }
                }

                return Unit
            }

            12 -> {
                val descendantDisposable = receiver as (Any?) -> Any?
                return if (started) {
                    if (started) {
                        Result<Any?>(result).throwOnFailure()
                        result
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    Result<Any?>(result).throwOnFailure()
                    started = true
                    // Whatever invoke returns becomes this case's result, with no further steps.
                    descendantDisposable.invoke(this).let {
                        if (it !== suspendValue) it
                        else suspendValue
                    }
                }
            }

            13 -> {
                val descendantDisposable = receiver as SuspendLoader
                return if (started) {
                    if (started) {
                        Result<Any?>(result).throwOnFailure()
                        result
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    Result<Any?>(result).throwOnFailure()
                    started = true
                    descendantDisposable.r(this).let {
                        if (it !== suspendValue) it
                        else suspendValue
                    }
                }
            }

            14 -> {
                val descendantDisposable = receiver as EditApplier
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Result<Any?>(result).throwOnFailure()
                } else {
                    Result<Any?>(result).throwOnFailure()
                    started = true
                    if (descendantDisposable.f(this) === suspendValue) return suspendValue
                }

                return Unit
            }

            15 -> {
                val descendantDisposable = receiver as List<*>
                return if (started) {
                    if (started) {
                        Result<Any?>(result).throwOnFailure()
                        result
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    Result<Any?>(result).throwOnFailure()
                    started = true
                    FutureAwait.await(
                        CombinedFuture(
                            ArrayList(
                                descendantDisposable.map {
                                    // Every element must be a FutureSource, and a null element fails the
                                    // cast. The results keep the list's order and are copied into
                                    // a new ArrayList.
                                    DetachedFuture.of((it as FutureSource).future())
                                }
                            ),
                            false,
                            InlineExecutor.INSTANCE
                        ), this
                    ).let {
                        if (it !== suspendValue) it
                        else suspendValue
                    }
                }
            }

            else -> {
                val descendantDisposable = receiver as ActionRunner
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Result<Any?>(result).throwOnFailure()
                } else {
                    Result<Any?>(result).throwOnFailure()
                    started = true
                    // The lock-guarded steps below run only once this call has finished, whether
                    // at once or through a resume.
                    if (Delays.delay(1000L, this) === suspendValue) return suspendValue
                }
                synchronized(descendantDisposable.a) {
                    // c is checked and set under the same lock a. Once c is true, later runs
                    // return here without calling e again. A non-zero b also skips the action and
                    // leaves c unchanged.
                    if (descendantDisposable.c || descendantDisposable.b != 0) {
                        return Unit
                    }
                    // f is cleared and c set in one locked step, so no other run sees one change
                    // without the other.
                    descendantDisposable.f = null
                    descendantDisposable.c = true
                }
                // Runs outside the lock.
                descendantDisposable.e.invoke()
                return Unit
            }
        }
    }
}
