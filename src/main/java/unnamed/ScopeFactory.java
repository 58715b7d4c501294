package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;

/** Makes a data store's scope: the source's context with a supervisor job. */
public final class ScopeFactory {
    public static CoroutineScope create(ContextSource source) {
        return CoroutineScopeKt.CoroutineScope(source.context().plus(SupervisorKt.SupervisorJob(null)));
    }
}
