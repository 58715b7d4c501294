package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// Preferences edit: runs the transform on a mutable copy of the stored preferences, then stores the copy
// and returns it; takes the caller's continuation (returns COROUTINE_SUSPENDED when the transform suspends).
object PreferencesUpdater {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun update(store: MutablePreferences, transform: Any?, continuation: Continuation<*>): Any? = suspend {
        val edited = MutablePreferences(store.map)
        (transform as suspend (MutablePreferences) -> Any?)(edited)
        synchronized(store) {
            store.map.clear()
            store.map.putAll(edited.map)
        }
        edited
    }.startCoroutineUninterceptedOrReturn(continuation as Continuation<MutablePreferences>)
}
