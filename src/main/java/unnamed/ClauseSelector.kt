package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.selects.SelectClause1
import kotlinx.coroutines.selects.select

/**
 * A select over clauses, each with the block run on the value it selects. awaitSelection waits
 * for the first clause to fire (kotlinx.coroutines' select), records it in state as a
 * SelectedState and runs its block; completeSelected runs the block of the selection recorded.
 * The context is the selecting coroutine's; the selection runs in the caller's continuation.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
class ClauseSelector(context: CoroutineContext) {
    @Volatile
    @JvmField
    var state: Any? = null
    private val clauses = ArrayList<Pair<SelectClause1<Any?>, Function2<Any?, Any?, Any?>>>()

    fun addClause(clause: SelectClause1<*>, block: Function2<Any?, Any?, Any?>) {
        clauses.add(clause as SelectClause1<Any?> to block)
    }

    fun awaitSelection(completion: Continuation<*>): Any? = suspend {
        state = select<SelectedState> { for ((clause, block) in clauses) clause { SelectedState(block, it) } }
        suspendCoroutineUninterceptedOrReturn<Any?> { completeSelected(it) }
    }.startCoroutineUninterceptedOrReturn(completion as Continuation<Any?>)

    fun completeSelected(completion: Continuation<*>): Any? {
        val selected = state as SelectedState
        return selected.block.invoke(selected.value, completion)
    }

    companion object {
        @JvmField
        val STATE_OFFSET: Long = UnsafeHolder.UNSAFE.objectFieldOffset(ClauseSelector::class.java.getDeclaredField("state"))
    }
}
