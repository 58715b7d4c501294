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
                val session = receiver as Session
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
                    if (FlowFirst.first(session.camera.states, FlowSuspendLambda(2, null, 0), this) === suspendValue) {
                        return suspendValue
                    }
                }

                // Runs only after FlowFirst.first has finished, whether it finished at once or through a
                // later resume.
                session.hold.release()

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
                    val (taskIdValue, chunkIdValue, progressValue) = (receiver as MethodInvocation).arguments as List<Any?>
                    val taskId: String = taskIdValue as String
                    val chunkTaskId: String = chunkIdValue as String
                    val progress: Double = progressValue as Double

                    // An unknown taskId returns null before started is set.
                    val download = DownloaderPlugin.parallelDownloads[taskId] ?: return null

                    started = true
                    // The receiver matches on it.task.taskId. When nothing matches, the case returns null
                    // and makes no change.
                    val chunk = download.chunks.find { it.task.taskId == chunkTaskId } ?: return null

                    // Only values strictly between 0 and 1 are kept. 0.0, 1.0 and NaN all return
                    // null, since every comparison with NaN is false.
                    if (!(progress > 0.0 && progress < 1.0)) return null

                    // Stored before the average is taken, so the new value counts toward it.
                    chunk.progress = progress

                    var progressSum = 0.0
                    for (each in download.chunks) {
                        progressSum += each.progress
                    }
                    // chunks cannot be empty here because find matched an element, so this never
                    // divides by zero. Example: progress values 0.2, 0.4 and 0.9 sum to 1.5, and 1.5 / 3
                    // = 0.5.
                    progressSum /= download.chunks.size

                    // reportProgress runs only when isProgressReportDue accepts the average together with the current time in
                    // milliseconds.
                    if (download.isProgressReportDue(progressSum, System.currentTimeMillis())) {
                        if (download.reportProgress(
                                progressSum,
                                download.contentLength,
                                download.taskRunner.currentTask(),
                                this
                            ) === suspendValue
                        ) return suspendValue
                    }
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
                    val owner = receiver as CameraOwner
                    val mutex = owner.mutex
                    started = true
                    if (mutex.runLocked(
                            CameraOpenTask(owner, 1),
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
                    val backends = receiver as CameraBackends

                    started = true

                    Log.d("CXCP", "CameraBackends#shutdown")
                    // One result of Launcher.asyncDeferred is built per entry of backends. Each entry's value must be a
                    // Camera2Backend. Its backendScope job is cancelled before its ShutdownTask is handed to Launcher.asyncDeferred.
                    val deferred = backends.backends.map {
                        val backend = it.value as Camera2Backend
                        Log.d("CXCP", "Camera2Backend#shutdownAsync")
                        backend.backendScope.job.cancel(null)
                        Launcher.asyncDeferred(backend.scopeHolder.scope, null, null, ShutdownTask(backend, null, 1), 3)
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
                val source = receiver as CameraStateSource
                val state: Any? = if (started) {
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
                    FlowFirst.first(source.states, FlowSuspendLambda(2, null, 2), this).let {
                        if (it === suspendValue) return suspendValue
                        else it
                    }
                }

                // A null state passes the cast and reaches the else branch.
                val cameraState = state as CameraState?
                when (cameraState) {
                    is CameraStateOpen -> {
                        // CameraStateOpen is the only state that returns without calling release() on the source.
                        return CameraResult(source, null, 2)
                    }

                    is CameraStateClosed -> {
                        source.release()
                        return CameraResult(null, cameraState.cause, 1)
                    }

                    is CameraStateError -> {
                        source.release()
                        return CameraResult(null, cameraState.error, 1)
                    }

                    is CameraStateChanging -> {
                        source.release()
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
                    val worker = receiver as ConstraintTrackingWorker
                    started = true
                    // H's value is returned unchanged. After a suspension, the resumed result is
                    // returned instead.
                    return worker.H(this)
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
                    val refresher = receiver as Refresher
                    started = true
                    if (refresher.refresh(this) === suspendValue) return suspendValue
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
                    val flow = receiver as Flow<Any?>

                    started = true
                    if (flow.collectOrSuspend(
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
                val wrapper = receiver as DataWrapper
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
                    val flow = wrapper.store.getData()
                    started = true
                    FlowFirst.firstOrNull(flow, this).let {
                        if (it === suspendValue) return suspendValue
                        else it
                    }
                }

                // A null data value maps to NoData.INSTANCE.
                val resultable = data as Resultable?
                return if (resultable != null) resultable.currentResult() else NoData.INSTANCE
            }

            9 -> {
                val download = receiver as ParallelDownloadRunner

                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Result<Any?>(result).throwOnFailure()
                } else {
                    Result<Any?>(result).throwOnFailure()
                    started = true
                    if (download.cancelChunkTasks(this) === suspendValue) {
                        return suspendValue
                    }
                }

                // Reached only after cancelChunkTasks has completed. The return value comes from
                // statusResult.complete with TaskStatus.failed.
                return download.statusResult.complete(TaskStatus.failed)
            }

            10 -> {
                val suspender = receiver as Suspender
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Result<Any?>(result).throwOnFailure()
                } else {
                    Result<Any?>(result).throwOnFailure()
                    started = true
                    if (suspender.await(this) === suspendValue) return suspendValue
                }

                return Unit
            }

            11 -> {
                val queue = receiver as PruningProcessingQueue
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Result<Any?>(result).throwOnFailure()
                } else {
                    Result<Any?>(result).throwOnFailure()
                    started = true
                    val task = TaskSuspendLambda(queue, null, 15)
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
                val block = receiver as (Any?) -> Any?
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
                    block.invoke(this)
                }
            }

            13 -> {
                val loader = receiver as SuspendLoader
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
                    loader.load(this)
                }
            }

            14 -> {
                val applier = receiver as EditApplier
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Result<Any?>(result).throwOnFailure()
                } else {
                    Result<Any?>(result).throwOnFailure()
                    started = true
                    if (applier.applyPending(this) === suspendValue) return suspendValue
                }

                return Unit
            }

            15 -> {
                val items = receiver as List<*>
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
                                items.map {
                                    // Every element must be a FutureSource, and a null element fails the
                                    // cast. The results keep the list's order and are copied into
                                    // a new ArrayList.
                                    DetachedFuture.of((it as FutureSource).future())
                                }
                            ),
                            false,
                            InlineExecutor.INSTANCE
                        ), this
                    )
                }
            }

            else -> {
                val runner = receiver as ActionRunner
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
                synchronized(runner.lock) {
                    // ran is checked and set under the same lock. Once ran is true, later runs
                    // return here without calling action again. A non-zero holdCount also skips the action and
                    // leaves ran unchanged.
                    if (runner.ran || runner.holdCount != 0) {
                        return Unit
                    }
                    // pendingRun is cleared and ran set in one locked step, so no other run sees one change
                    // without the other.
                    runner.pendingRun = null
                    runner.ran = true
                }
                // Runs outside the lock.
                runner.action.invoke()
                return Unit
            }
        }
    }
}
