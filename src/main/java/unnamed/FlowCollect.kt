package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** collect with the caller's continuation: returns COROUTINE_SUSPENDED or Unit. */
@Suppress("UNCHECKED_CAST")
fun Flow<Any?>.collectOrSuspend(collector: FlowCollector<Any?>, completion: Continuation<*>): Any? =
    suspend { collect(collector) }.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
