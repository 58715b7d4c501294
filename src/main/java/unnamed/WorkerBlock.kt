/*
 * The body of a serial worker coroutine: invoke starts drain on the caller's continuation, and
 * drain takes queued work from a shared channel one item at a time, running each in its caller's
 * context and completing its deferred with the result or the error.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.withContext

/** A serial executor's worker: runs the queued work in order until none is left. */
@Suppress("UNUSED_PARAMETER")
class WorkerBlock(private val state: SharedState, completion: Continuation<*>?, kind: Byte) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? =
        suspend { drain() }.startCoroutineUninterceptedOrReturn(p2 as Continuation<Unit>)

    private suspend fun drain() {
        // The counter holds the number of pending items; each finished item decrements it, and the
        // loop ends when it reaches zero.
        val counter = (state.primary as CounterHolder).counter
        do {
            val work = (state.channel as BufferedChannel).receive() as QueuedWork
            try {
                work.deferred.complete(withContext(work.callerContext) {
                    // The block gets the continuation directly, so a block that returns without
                    // suspending finishes at once.
                    suspendCoroutineUninterceptedOrReturn<Any?> { work.block.invoke(work.value, it) }
                })
            } catch (e: Throwable) {
                // A failing item completes only its own deferred, and the loop goes on to the next
                // one.
                work.deferred.completeExceptionally(e)
            }
        } while (counter.decrementAndGet() != 0)
    }
}
