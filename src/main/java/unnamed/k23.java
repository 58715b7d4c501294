package unnamed;

import kotlin.coroutines.Continuation;

/** The handler registered in DownloaderPlugin.parallelDownloads for the status updates of a task's chunks (suspend t): ParallelDownloadRunner. */
public interface k23 {
    Object t(String taskId, TaskStatus status, TaskException exception, String extra, Continuation continuation);
}
