package unnamed;

/** Maps a completed task to a result (TaskFuture.continueWith). */
public interface TaskContinuation {
    Object then(TaskFuture task) throws Exception;
}
