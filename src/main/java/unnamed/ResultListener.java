package unnamed;

/**
 * Receives a completed task.
 */
public interface ResultListener {
    void onResult(TaskFuture task);
}
