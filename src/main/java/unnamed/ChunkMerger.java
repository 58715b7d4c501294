package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** ParallelDownloadRunner under the names the stitching and failure paths use. */
public class ChunkMerger extends ParallelDownloadRunner {
    public final DownloadTaskRunner task;
    public final StatusCompleter x = new StatusCompleter();

    public ChunkMerger(DownloadTaskRunner taskRunner) {
        super(taskRunner);
        this.task = taskRunner;
    }

    /** Cancels the work of every chunk's task. */
    public final Object s(Continuation continuation) {
        for (Object chunk : chunks) {
            WorkManagerHolder.of(task.getContext()).cancelByTag("taskId=" + ((Chunk) chunk).task.taskId);
        }
        return Unit.INSTANCE;
    }

    /** Completes statusResult; V gives false if it was already complete. */
    public final class StatusCompleter {
        public final boolean V(Object status) {
            return statusResult.complete(status);
        }
    }
}
