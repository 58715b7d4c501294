package unnamed;

import kotlin.coroutines.CoroutineContext;

/** The coroutine context a data store's work runs in. */
public interface ContextSource {
    CoroutineContext context();
}
