package unnamed

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.DisposableHandle

/** A Boolean outcome awaited by its users; completed once (or the handle of an async job). */
open class PendingResult(private val deferred: Deferred<Boolean>) : Deferred<Boolean> by deferred, ObservableResult {
    constructor() : this(CompletableDeferred())

    fun complete(value: Boolean): Boolean = (deferred as CompletableDeferred<Boolean>).complete(value)

    fun onCompletion(handler: (Throwable?) -> Unit): DisposableHandle = invokeOnCompletion(handler)

    override fun onComplete(handler: (Throwable?) -> Unit) {
        invokeOnCompletion(handler)
    }
}
