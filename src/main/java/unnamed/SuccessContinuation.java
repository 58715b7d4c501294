package unnamed;

/** Maps a task's successful result to the next task (TaskFuture.onSuccessTask). */
public interface SuccessContinuation {
    TaskFuture then(Object result) throws Exception;
}
