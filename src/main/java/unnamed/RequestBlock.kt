package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// Per-request block (kind 5): runs the request and completes its result slot with the outcome.
class RequestBlock(private val request: QueuedRequest, private val result: CompletableResult, continuation: Continuation<*>?, kind: Byte) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = suspend {
        try {
            result.complete(request.perform())
        } catch (e: Throwable) {
            result.completeExceptionally(e)
        }
        Unit
    }.startCoroutineUninterceptedOrReturn(p2 as Continuation<Unit>)
}
