package unnamed

import android.util.Log
import androidx.work.impl.workers.ConstraintTrackingWorker
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Suspend lambda that runs one of several bodies, chosen by [caseIndex], against [receiver].
 */
class MultiStateSuspendLambda(@JvmField val receiver: Any?, completion: Continuation<Any?>?, @JvmField val caseIndex: Byte) :
    g94(2, completion),
    bp1 {
    /**
     * Stays false until the first pass through h starts a body. Every later call to h is taken as
     * a resume, so the body's first step never runs twice on one instance.
     */
    @JvmField
    var started = false

    /**
     * Builds a fresh instance with the same receiver and caseIndex, so each run has its own
     * started flag. The value argument is never read. The cast only checks the receiver's type for
     * that case, and a null receiver passes the cast.
     */
    override fun c(value: Any?, completion: Continuation<Any?>?): Continuation<Any?> = when (caseIndex.toInt()) {
        0 -> MultiStateSuspendLambda(receiver as Session?, completion, 0)
        1 -> MultiStateSuspendLambda(receiver as nq2?, completion, 1)
        2 -> MultiStateSuspendLambda(receiver as CameraOwner?, completion, 2)
        3 -> MultiStateSuspendLambda(receiver as i10?, completion, 3)
        4 -> MultiStateSuspendLambda(receiver as CameraStateSource?, completion, 4)
        5 -> MultiStateSuspendLambda(receiver as ConstraintTrackingWorker?, completion, 5)
        6 -> MultiStateSuspendLambda(receiver as Refresher?, completion, 6)
        7 -> MultiStateSuspendLambda(receiver as ye1?, completion, 7)
        8 -> MultiStateSuspendLambda(receiver as DataWrapper?, completion, 8)
        9 -> MultiStateSuspendLambda(receiver as ChunkMerger?, completion, 9)
        10 -> MultiStateSuspendLambda(receiver as Suspender?, completion, 10)
        11 -> MultiStateSuspendLambda(receiver as ContentLauncher?, completion, 11)
        12 -> MultiStateSuspendLambda(receiver as no1?, completion, 12)
        13 -> MultiStateSuspendLambda(receiver as SuspendLoader?, completion, 13)
        14 -> MultiStateSuspendLambda(receiver as EditApplier?, completion, 14)
        15 -> MultiStateSuspendLambda(receiver as List<*>?, completion, 15)
        else -> MultiStateSuspendLambda(receiver as ActionRunner?, completion, 16)
    }

    /**
     * p1 is only cast and never used. A non-null p1 of the wrong type throws ClassCastException:
     * ze1 for case 6, jk0 for every other case. h(Unit) then starts the body on the new instance.
     */
    @Suppress("unchecked_cast")
    override fun invoke(p1: Any?, p2: Any?): Any? = when (caseIndex.toInt()) {
        6 -> (c(p1 as ze1?, p2 as Continuation<Any?>?) as MultiStateSuspendLambda).h(Unit)
        else -> (c(p1 as jk0?, p2 as Continuation<Any?>?) as MultiStateSuspendLambda).h(Unit)
    }

    /**
     * Each case either returns COROUTINE_SUSPENDED to say a resume will follow, or returns its
     * final value. A resume calls h again with the delivered value in result.
     */
    @Suppress("unchecked_cast")
    override fun h(result: Any?): Any? {
        // Suspension is detected by identity (===) with this marker, never by equality.
        val suspendValue = COROUTINE_SUSPENDED
        when (caseIndex.toInt()) {
            0 -> {
                val session = receiver as Session
                if (started) {
                    if (!started) {
                        ErrorLogger.g("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    kotlin.a.b(result)
                } else {
                    kotlin.a.b(result)
                    // Must be set before the suspending call. The resume re-enters h and has to
                    // take the first branch instead of repeating the call.
                    started = true
                    if (ix5.a(session.camera.u, FlowSuspendLambda(2, null, 0), this) === suspendValue) {
                        return suspendValue
                    }
                }

                // Runs only after ix5.a has finished, whether it finished at once or through a
                // later resume.
                session.hold.release()

                return Unit
            }

            1 -> {
                if (started) {
                    if (started) {
                        kotlin.a.b(result)
                    } else ErrorLogger.g("call to 'resume' before 'invoke' with coroutine")
                } else {
                    kotlin.a.b(result)
                    // Destructuring reads the first three elements, in order: String, String,
                    // Double. A list shorter than three throws, and a wrong element type fails at
                    // the casts below.
                    val (taskIdValue, chunkIdValue, progressValue) = (receiver as nq2).b as List<Any?>
                    val taskId: String = taskIdValue as String
                    val chunkTaskId: String = chunkIdValue as String
                    val progress: Double = progressValue as Double

                    // An unknown taskId returns null before started is set.
                    val download = Registry.w0[taskId] ?: return null

                    started = true
                    // The receiver matches on it.d.a. When nothing matches, the case returns null
                    // and makes no change.
                    val chunk = download.v.find { it.d.a == chunkTaskId } ?: return null

                    // Only values strictly between 0 and 1 are kept. 0.0, 1.0 and NaN all return
                    // null, since every comparison with NaN is false.
                    if (!(progress > 0.0 && progress < 1.0)) return null

                    // Stored before the average is taken, so the new value counts toward it.
                    chunk.h = progress

                    var progressSum = 0.0
                    for (each in download.v) {
                        progressSum += each.h
                    }
                    // v cannot be empty here because find matched an element, so this never
                    // divides by zero. Example: h values 0.2, 0.4 and 0.9 sum to 1.5, and 1.5 / 3
                    // = 0.5.
                    progressSum /= download.v.size

                    // r runs only when p accepts the average together with the current time in
                    // milliseconds.
                    if (download.p(progressSum, System.currentTimeMillis())) {
                        if (download.r(
                                progressSum,
                                download.u,
                                download.config.currentTask(),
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
                        ErrorLogger.g("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    kotlin.a.b(result)
                } else {
                    kotlin.a.b(result)
                    val owner = receiver as CameraOwner
                    val mutex = owner.p0
                    started = true
                    if (mutex.b(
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
                        ErrorLogger.g("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    kotlin.a.b(result)
                } else {
                    kotlin.a.b(result)
                    val backends = receiver as i10

                    started = true

                    Log.d("CXCP", "CameraBackends#shutdown")
                    // One result of qo5.a is built per entry of c. Each entry's value must be a
                    // kz. tu5.b runs on that value before its ShutdownTask is handed to qo5.a.
                    val deferred = backends.c.map {
                        val value = it.value as kz
                        Log.d("CXCP", "Camera2Backend#shutdownAsync")
                        tu5.b(value.b.e, null)
                        qo5.a(value.scopeHolder.a, null, null, ShutdownTask(value, null, 1), 3)
                    }

                    // The whole list is passed at once. The case finishes only after sn5.a
                    // completes or resumes.
                    if (sn5.a(deferred, this) === suspendValue) {
                        return suspendValue
                    }
                }

                return Unit
            }

            4 -> {
                val source = receiver as CameraStateSource
                val stateAvailable: Any? = if (started) {
                    if (started) {
                        kotlin.a.b(result)
                        result
                    } else {
                        ErrorLogger.g("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    kotlin.a.b(result)
                    started = true
                    // The state comes from ix5.a's return value on the first pass, or from result
                    // on a resume.
                    ix5.a(source.u, FlowSuspendLambda(2, null, 2), this).let {
                        if (it === suspendValue) return suspendValue
                        else it
                    }
                }

                // A null state passes the cast and reaches the else branch.
                val cameraState = stateAvailable as f50?
                when (cameraState) {
                    is m50 -> {
                        // m50 is the only state that returns without calling a() on the source.
                        return CameraResult(source, null, 2)
                    }

                    is l50 -> {
                        source.a()
                        return CameraResult(null, cameraState.a, 1)
                    }

                    is k50 -> {
                        source.a()
                        return CameraResult(null, cameraState.i, 1)
                    }

                    is v50 -> {
                        source.a()
                        Failures.q("Unexpected CameraState: ", cameraState)
                        return null
                    }

                    else -> Failures.e()
                }

                // Reached only if Failures.e() returns normally.
                return null
            }

            5 -> {
                if (started) {
                    if (started) {
                        kotlin.a.b(result)
                        return result
                    } else {
                        ErrorLogger.g("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    kotlin.a.b(result)
                    val worker = receiver as ConstraintTrackingWorker
                    started = true
                    // H's value is returned unchanged. After a suspension, the resumed result is
                    // returned instead.
                    val state = worker.H(this)
                    return if (state !== suspendValue) state else suspendValue
                }
            }

            6 -> {
                if (started) {
                    if (!started) {
                        ErrorLogger.g("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    kotlin.a.b(result)
                } else {
                    kotlin.a.b(result)
                    val refresher = receiver as Refresher
                    started = true
                    if (refresher.refresh(this) === suspendValue) return suspendValue
                }

                return Unit
            }

            7 -> {
                if (started) {
                    if (!started) {
                        ErrorLogger.g("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    kotlin.a.b(result)
                } else {
                    kotlin.a.b(result)
                    val flow = receiver as ye1

                    started = true
                    if (flow.b(
                            hw2.H,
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
                        kotlin.a.b(result)
                        result
                    } else {
                        ErrorLogger.g("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    kotlin.a.b(result)
                    val flow = wrapper.store.getData()
                    started = true
                    ix5.c(flow, this).let {
                        if (it === suspendValue) return suspendValue
                        else it
                    }
                }

                // A null data value maps to l31.H.
                val resultable = data as Resultable?
                return if (resultable != null) resultable.currentResult() else l31.H
            }

            9 -> {
                val merger = receiver as ChunkMerger

                if (started) {
                    if (!started) {
                        ErrorLogger.g("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    kotlin.a.b(result)
                } else {
                    kotlin.a.b(result)
                    started = true
                    if (merger.s(this) === suspendValue) {
                        return suspendValue
                    }
                }

                // Reached only after s has completed. The return value comes from x.V with
                // CameraStatus.failed.
                return merger.x.V(CameraStatus.failed)
            }

            10 -> {
                val suspender = receiver as Suspender
                if (started) {
                    if (!started) {
                        ErrorLogger.g("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    kotlin.a.b(result)
                } else {
                    kotlin.a.b(result)
                    started = true
                    if (suspender.await(this) === suspendValue) return suspendValue
                }

                return Unit
            }

            11 -> {
                val launcher = receiver as ContentLauncher
                if (started) {
                    if (!started) {
                        ErrorLogger.g("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    kotlin.a.b(result)
                } else {
                    kotlin.a.b(result)
                    started = true
                    val task = TaskSuspendLambda(launcher, null, 15)
                    // The same scope coroutine serves as both the context and the completion.
                    val scopeCoroutine = b74(context, this)
                    // The call receives the coroutine built above, the flag true, and the task, in
                    // that order.
                    if (y95.d(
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
                val block = receiver as no1
                return if (started) {
                    if (started) {
                        kotlin.a.b(result)
                        result
                    } else {
                        ErrorLogger.g("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    kotlin.a.b(result)
                    started = true
                    // Whatever invoke returns becomes this case's result, with no further steps.
                    block.invoke(this).let {
                        if (it !== suspendValue) it
                        else suspendValue
                    }
                }
            }

            13 -> {
                val loader = receiver as SuspendLoader
                return if (started) {
                    if (started) {
                        kotlin.a.b(result)
                        result
                    } else {
                        ErrorLogger.g("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    kotlin.a.b(result)
                    started = true
                    loader.load(this).let {
                        if (it !== suspendValue) it
                        else suspendValue
                    }
                }
            }

            14 -> {
                val applier = receiver as EditApplier
                if (started) {
                    if (!started) {
                        ErrorLogger.g("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    kotlin.a.b(result)
                } else {
                    kotlin.a.b(result)
                    started = true
                    if (applier.applyPending(this) === suspendValue) return suspendValue
                }

                return Unit
            }

            15 -> {
                val items = receiver as List<*>
                return if (started) {
                    if (started) {
                        kotlin.a.b(result)
                        result
                    } else {
                        ErrorLogger.g("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    kotlin.a.b(result)
                    started = true
                    c16.a(
                        ge2(
                            ArrayList(
                                items.map {
                                    // Every element must be a wv0, and a null element fails the
                                    // cast. The results keep the list's order and are copied into
                                    // a new ArrayList.
                                    i55.e((it as wv0).c())
                                }
                            ),
                            false,
                            py0.a()
                        ), this
                    ).let {
                        if (it !== suspendValue) it
                        else suspendValue
                    }
                }
            }

            else -> {
                val runner = receiver as ActionRunner
                if (started) {
                    if (!started) {
                        ErrorLogger.g("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    kotlin.a.b(result)
                } else {
                    kotlin.a.b(result)
                    started = true
                    // The lock-guarded steps below run only once this call has finished, whether
                    // at once or through a resume.
                    if (lv5.b(1000L, this) === suspendValue) return suspendValue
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
