package unnamed

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.selects.SelectClause1

/** The job Launcher.async starts, seen as a PendingResult and as a DeferredValue. */
@Suppress("UNCHECKED_CAST")
class AsyncJob(deferred: Deferred<*>) : PendingResult(deferred as Deferred<Boolean>), DeferredValue {
    override fun onAwait(): SelectClause1<*> = onAwait
}
