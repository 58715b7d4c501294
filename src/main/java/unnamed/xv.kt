package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// Preferences edit: runs the transform on a mutable copy of the stored preferences, then stores the copy
// and returns it; takes the caller's continuation (returns COROUTINE_SUSPENDED when the transform suspends).
object xv {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun a(store: rt2, transform: Any?, continuation: Continuation<*>): Any? = suspend {
        val edited = rt2(store.a)
        (transform as suspend (rt2) -> Any?)(edited)
        synchronized(store) {
            store.a.clear()
            store.a.putAll(edited.a)
        }
        edited
    }.startCoroutineUninterceptedOrReturn(continuation as Continuation<rt2>)
}
