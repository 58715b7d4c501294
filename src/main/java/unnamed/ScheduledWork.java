package unnamed;

/** Work that, once due, is enqueued on its queue and then runs action. */
public final class ScheduledWork {
    public final Object queue;
    public final Runnable action;

    public ScheduledWork(WorkQueue queue, Runnable action) {
        this.queue = queue;
        this.action = action;
    }
}
