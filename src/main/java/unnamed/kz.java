package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;

// Camera backend: a answers (suspending) whether a session configuration is supported; b is its
// coroutine scope (a) with that scope's job (e); scopeHolder is the scope its shutdown runs in.
public abstract class kz {
    public final Scope b = new Scope();
    public final Scope scopeHolder = new Scope();

    public abstract Object a(SessionSpec config, Continuation<Object> continuation);

    public static final class Scope {
        public final CompletableJob e = SupervisorKt.SupervisorJob(null);
        public final CoroutineScope a = CoroutineScopeKt.CoroutineScope(e);
    }
}
