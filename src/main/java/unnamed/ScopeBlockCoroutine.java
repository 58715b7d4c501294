package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.ScopeCoroutine;

// The coroutine of a coroutineScope block: it completes into the caller's continuation.
public final class ScopeBlockCoroutine extends ScopeCoroutine<Object> {
    public ScopeBlockCoroutine(CoroutineContext context, Continuation completion) {
        super(context, completion);
    }
}
