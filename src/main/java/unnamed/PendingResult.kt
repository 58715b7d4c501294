package unnamed

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.selects.SelectClause1

/** A Boolean outcome awaited by its users; completed once (or the job Launcher.async starts). */
open class PendingResult(private val deferred: Deferred<Boolean>) : Deferred<Boolean> by deferred, DeferredValue {
    constructor() : this(CompletableDeferred())

    fun complete(value: Boolean): Boolean = (deferred as CompletableDeferred<Boolean>).complete(value)

    // The handler gets the failure cause, or null after success.
    fun onCompletion(handler: (Throwable?) -> Unit): DisposableHandle = invokeOnCompletion(handler)

    override fun onAwait(): SelectClause1<*> = onAwait
}
