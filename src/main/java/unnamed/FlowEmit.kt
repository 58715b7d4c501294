package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector

/** emit with the caller's continuation: returns COROUTINE_SUSPENDED or Unit. */
@Suppress("UNCHECKED_CAST")
fun FlowCollector<Any?>.emitOrSuspend(value: Any?, completion: Continuation<*>): Any? =
    suspend { emit(value) }.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
