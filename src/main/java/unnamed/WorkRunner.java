package unnamed;

import java.util.HashMap;

/** Runs tasks on one work queue per task group. */
public final class WorkRunner {
    public final HashMap<TaskGroup, WorkQueue> queues = new HashMap<>();
}
