package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The downloader's queue of tasks waiting to be enqueued, guarded by mutex. */
public final class TaskQueue {
    public final TaskLock mutex = new TaskLock();
    public final List<Object> queue = new ArrayList<>();
}
