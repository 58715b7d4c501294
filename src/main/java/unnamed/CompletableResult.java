/*
 * Wraps a kotlinx CompletableDeferred. complete or completeExceptionally settle it once, and await
 * suspends the caller until then. onAwait lets it join a select, and hasResult with take read the
 * outcome without suspending.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.selects.SelectClause1;

// A value completed once (or failed), awaited with the caller's continuation.
public class CompletableResult implements DeferredValue {
    /**
     * The null parent leaves the deferred outside any job's cancellation.
     */
    final CompletableDeferred<Object> deferred = CompletableDeferredKt.CompletableDeferred(null);

    /**
     * Returns false if already settled; the first outcome wins.
     */
    public final boolean complete(Object value) {
        return deferred.complete(value);
    }

    public final boolean completeExceptionally(Throwable error) {
        return deferred.completeExceptionally(error);
    }

    public final Object await(Continuation completion) {
        return deferred.await(completion);
    }

    @Override
    public final SelectClause1<?> onAwait() {
        return deferred.getOnAwait();
    }

    public boolean hasResult() {
        return deferred.isCompleted();
    }

    // The completed value; a failure is rethrown.
    public Object take() {
        // Throws IllegalStateException before hasResult is true.
        return deferred.getCompleted();
    }
}
