package unnamed

import kotlinx.coroutines.channels.ProducerScope

/** trySend: offers the value without suspending. */
fun ProducerScope<Any?>.trySendValue(element: Any?) {
    trySend(element)
}
