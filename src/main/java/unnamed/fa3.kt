package unnamed

import kotlinx.coroutines.channels.ProducerScope

typealias fa3 = ProducerScope<Any?>

/** trySend: offers the value without suspending. */
fun fa3.m(element: Any?) {
    trySend(element)
}
