package unnamed;

/** The state of a download task, in the order the Flutter side indexes it. */
public enum TaskStatus {
    enqueued, running, complete, notFound, failed, canceled, waitingToRetry, paused
}
