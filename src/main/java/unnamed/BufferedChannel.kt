package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.selects.SelectClause1

/**
 * A kotlinx.coroutines channel seen through the calls its users make: trySend answers Unit, a
 * FailedResult (no room) or a ClosedResult; next() reads without waiting (a Closed when nothing is
 * there); onReceive() is the receive clause of a select.
 */
class BufferedChannel(@JvmField val channel: Channel<Any?>) : SmartList {
    fun trySend(element: Any?): Any {
        val result = channel.trySend(element)
        return when {
            result.isSuccess -> Unit
            // A normal close reports no cause of its own, only the default ClosedSendChannelException.
            result.isClosed -> ClosedResult(result.exceptionOrNull()?.takeUnless { it is ClosedSendChannelException })
            else -> FailedResult()
        }
    }

    override fun next(): Any? {
        val result = channel.tryReceive()
        return if (result.isSuccess) result.getOrThrow() else Closed()
    }

    fun onReceive(): SelectClause1<Any?> = channel.onReceive

    suspend fun receive(): Any? = channel.receive()
}

/** Closes the channel (cancel false) or cancels it (cancel true), with an optional cause. */
fun SendChannel<*>.close(cancel: Boolean, cause: Throwable?) {
    if (cancel && this is Channel<*>) {
        cancel(cause as? CancellationException ?: CancellationException(null, cause))
    } else {
        close(cause)
    }
}
