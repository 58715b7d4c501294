package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** Owns a camera: p0 keeps its camera work one at a time; opener opens it. */
class CameraOwner(@JvmField val opener: () -> Any?) {
    @JvmField
    val p0 = Mutex()
}

/** Runs block under the lock, with the caller's continuation. */
@Suppress("UNCHECKED_CAST")
fun Mutex.b(block: suspend () -> Any?, completion: Continuation<*>): Any? =
    suspend { withLock { block() } }.startCoroutineUninterceptedOrReturn(completion as Continuation<Any?>)
