package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;

// Camera backend: querySupport answers (suspending) whether a session configuration is supported;
// backendScope holds its coroutine scope and that scope's job; scopeHolder is the scope its shutdown runs in.
public abstract class Camera2Backend {
    public final Scope backendScope = new Scope();
    public final Scope scopeHolder = new Scope();

    public abstract Object querySupport(SessionSpec config, Continuation<Object> continuation);

    public static final class Scope {
        public final CompletableJob job = SupervisorKt.SupervisorJob(null);
        public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(job);
    }
}
