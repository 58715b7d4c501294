/*
 * A suspend lambda run during a backend's shutdown: in kind 1 it suspends on the backend scope's
 * job until that job completes, and in any other kind it returns Unit at once.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

// A backend's shutdown step; kind 1 waits until the backend's job has finished.
public final class ShutdownTask extends SuspendLambda implements Function2<Object, Object, Object> {
    private final Camera2Backend backend;
    private final int kind;
    private boolean started;

    public ShutdownTask(Camera2Backend backend, Continuation completion, int kind) {
        super(2, completion);
        this.backend = backend;
        this.kind = kind;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        // create passes the kind along, so every invocation behaves like the one it was made from.
        return new ShutdownTask(backend, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((ShutdownTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // started records that join was already called, so when the coroutine resumes after the
        // job ends, this step falls through to Unit instead of joining again.
        if (!started && kind == 1) {
            started = true;
            // COROUTINE_SUSPENDED means the job is still running and this lambda will be resumed
            // later; any other result means the job had already finished.
            if (backend.backendScope.job.join(this) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
        }
        return Unit.INSTANCE;
    }
}
