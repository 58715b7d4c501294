/*
 * Callback run with the reply to a chunk-enqueue request: a true reply changes nothing; anything
 * else records an error on the runner and fails its status.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

// Handles the reply to enqueueing a chunk's task: anything but true fails the parallel download.
public final class ChunkEnqueueBlock implements Function2<Object, Object, Object> {
    private final ParallelDownloadRunner runner;
    private final Chunk chunk;

    public ChunkEnqueueBlock(ParallelDownloadRunner runner, Chunk chunk, Continuation completion) {
        this.runner = runner;
        this.chunk = chunk;
    }

    @Override
    public Object invoke(Object reply, Object continuation) {
        // Boolean.TRUE.equals also treats a null reply as a failure.
        if (!Boolean.TRUE.equals(reply)) {
            // The error is set before the status completes, so it is already in place once the
            // failed status is visible.
            runner.taskException = new TaskException(ExceptionType.general, -1, "Could not enqueue chunk " + chunk.task.taskId);
            runner.statusResult.complete(TaskStatus.failed);
        }
        return Unit.INSTANCE;
    }
}
