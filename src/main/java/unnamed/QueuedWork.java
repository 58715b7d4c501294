package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

// One block waiting in a serial executor: run on value in the caller's context, result into deferred.
public final class QueuedWork {
    public final Function2<Object, Object, Object> block;
    public final CompletableResult deferred;
    public final Object value;
    public final CoroutineContext callerContext;

    public QueuedWork(Function2<Object, Object, Object> block, CompletableResult deferred, Object value, CoroutineContext callerContext) {
        this.block = block;
        this.deferred = deferred;
        this.value = value;
        this.callerContext = callerContext;
    }
}
