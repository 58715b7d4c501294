/*
 * A coroutine body that calls scheduler.owner.refresh() once and finishes with Unit, never
 * suspending. create makes a fresh instance bound to the new completion, and invoke creates one
 * and runs it at once.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** The refresh launched by RefreshScheduler (tag 0, the only one used). */
public final class RefreshJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RefreshScheduler scheduler;

    public RefreshJob(RefreshScheduler scheduler, Continuation completion, byte tag) {
        // Arity 2 matches Function2: the scope and the completion.
        super(2, completion);
        this.scheduler = scheduler;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RefreshJob(scheduler, completion, (byte) 0);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RefreshJob) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure passed in as the resume result before refresh runs.
        ResultKt.throwOnFailure(result);
        scheduler.owner.refresh();
        return Unit.INSTANCE;
    }
}
