package unnamed;

/** Called with a task once it has completed. */
public interface CompletionListener {
    void onComplete(TaskFuture task);
}
