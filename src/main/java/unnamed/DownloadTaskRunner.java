/*
 * Holds the task one download works on, swapped by updateTask when it is renamed, plus its
 * progress; the volatile fields let other threads read the latest values.
 */
package unnamed;

import android.content.Context;

/** The worker running one download task: its task (replaced on rename), context and progress. */
public class DownloadTaskRunner {
    private final Context context;
    private volatile DownloadTask task;
    /**
     * Stays -1 until reportProgress sets a length.
     */
    public volatile long expectedLength = -1L;
    public volatile long bytesDone;

    public DownloadTaskRunner(Context context, DownloadTask task) {
        this.context = context;
        this.task = task;
    }

    public final DownloadTask currentTask() {
        return task;
    }

    public final Context getContext() {
        return context;
    }

    public final void updateTask(DownloadTask task) {
        this.task = task;
    }

    public final void reportProgress(long expectedLength, long bytesDone) {
        this.expectedLength = expectedLength;
        this.bytesDone = bytesDone;
    }
}
