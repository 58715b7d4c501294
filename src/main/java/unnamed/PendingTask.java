package unnamed;

/** Another name of the task (TaskFuture) for the readers that wait on it. */
public interface PendingTask extends Task {
}
