package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** Owns a camera: mutex keeps its camera work one at a time; opener opens it. */
class CameraOwner(@JvmField val opener: () -> Any?) {
    @JvmField
    val mutex = Mutex()
}

/** Runs block under the lock, with the caller's continuation. */
@Suppress("UNCHECKED_CAST")
fun Mutex.runLocked(block: suspend () -> Any?, completion: Continuation<*>): Any? =
    suspend { withLock { block() } }.startCoroutineUninterceptedOrReturn(completion as Continuation<Any?>)
