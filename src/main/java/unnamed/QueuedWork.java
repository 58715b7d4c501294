package unnamed;

import kotlin.coroutines.CoroutineContext;

// One block waiting in a serial executor: run on value in the caller's context, result into deferred.
public final class QueuedWork {
    public final SuspendBlock block;
    public final CompletableResult deferred;
    public final Object value;
    public final CoroutineContext callerContext;

    public QueuedWork(SuspendBlock block, CompletableResult deferred, Object value, CoroutineContext callerContext) {
        this.block = block;
        this.deferred = deferred;
        this.value = value;
        this.callerContext = callerContext;
    }
}
