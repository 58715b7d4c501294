package unnamed;

// A task waiting in the downloader's queue.
public final class QueuedTask {
    public final DownloadTask task;

    public QueuedTask(DownloadTask task) {
        this.task = task;
    }
}
