package unnamed;

import kotlin.coroutines.Continuation;

/**
 * The handler registered in DownloaderPlugin.parallelDownloads for the status updates of a task's chunks (suspend
 * chunkStatusUpdate): ParallelDownloadRunner.
 */
public interface ChunkStatusHandler {
    Object chunkStatusUpdate(String taskId, TaskStatus status, TaskException exception, String extra, Continuation continuation);
}
