package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

/**
 * The state of a download split into chunks; statusResult completes with the final TaskStatus. It is the
 * ChunkStatusHandler registered in DownloaderPlugin.parallelDownloads under its task id that the chunks' status
 * updates reach.
 */
public class ParallelDownloadRunner implements ChunkStatusHandler {
    public final CompletableDeferred<Object> statusResult = CompletableDeferredKt.CompletableDeferred(null);
    public final DownloadTaskRunner taskRunner;
    public boolean isResume;
    public String chunksJson;
    public List<Chunk> chunks = new ArrayList<>();
    public long contentLength = -1L;
    public TaskException taskException;
    public String responseBody;
    public int responseStatusCode;
    public final Map<String, String> responseHeaders = new HashMap<>();
    public String eTag;

    public ParallelDownloadRunner(DownloadTaskRunner taskRunner) {
        this.taskRunner = taskRunner;
    }

    /** Keeps each named header, its values joined by ", ". */
    public final void saveResponseHeaders(Map<String, List<String>> headers) {
        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            if (entry.getKey() != null) {
                responseHeaders.put(entry.getKey(), String.join(", ", entry.getValue()));
            }
        }
    }

    private final Set<String> completedChunks = new HashSet<>();
    private double lastProgress;
    private long nextProgressTime;

    /** A progress report is due when progress grew by over 2% and half a second has passed. */
    public final boolean isProgressReportDue(double progress, long now) {
        return progress - lastProgress > 0.02 && now > nextProgressTime;
    }

    /** Reports the task's progress as bytes of the expected size. */
    public final Object reportProgress(double progress, long expectedFileSize, DownloadTask task, Continuation continuation) {
        lastProgress = progress;
        nextProgressTime = System.currentTimeMillis() + 500;
        taskRunner.reportProgress(expectedFileSize, (long) (progress * expectedFileSize));
        return Unit.INSTANCE;
    }

    /** Takes the ETag that a later resume must match. */
    public final void processResponseHeaders(Map<String, List<String>> headers) {
        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            if ("etag".equalsIgnoreCase(entry.getKey()) && !entry.getValue().isEmpty()) {
                eTag = entry.getValue().get(0);
            }
        }
    }

    /**
     * Records a chunk's final status: once every chunk is complete, statusResult completes with complete; the first
     * failed, notFound or canceled chunk completes it with that status, keeping its exception (and, for notFound, its
     * response body). Statuses that are not final change nothing.
     */
    @Override
    public final synchronized Object chunkStatusUpdate(String chunkTaskId, TaskStatus status, TaskException exception, String responseBody, Continuation continuation) {
        if (status == TaskStatus.complete) {
            completedChunks.add(chunkTaskId);
            if (completedChunks.size() == chunks.size()) {
                statusResult.complete(TaskStatus.complete);
            }
        } else if ((status == TaskStatus.failed || status == TaskStatus.notFound || status == TaskStatus.canceled) && !statusResult.isCompleted()) {
            taskException = exception;
            if (status == TaskStatus.notFound) {
                this.responseBody = responseBody;
            }
            statusResult.complete(status);
        }
        return Unit.INSTANCE;
    }

    /** Cancels the work of every chunk's task. */
    public final Object cancelChunkTasks(Continuation continuation) {
        for (Chunk chunk : chunks) {
            WorkManagerHolder.of(taskRunner.getContext()).cancelByTag("taskId=" + chunk.task.taskId);
        }
        return Unit.INSTANCE;
    }
}
