package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector

typealias ze1 = FlowCollector<Any?>

/** emit with the caller's continuation: returns COROUTINE_SUSPENDED or Unit. */
@Suppress("UNCHECKED_CAST")
fun ze1.e(value: Any?, completion: Continuation<*>): Any? =
    suspend { emit(value) }.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
