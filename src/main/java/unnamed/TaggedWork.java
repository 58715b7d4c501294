package unnamed;

/** Runs a ScheduledWork's action from its queue (tag 9, the only one used). */
public final class TaggedWork implements Runnable {
    public final ScheduledWork work;

    public TaggedWork(ScheduledWork work, byte tag) {
        this.work = work;
    }

    @Override
    public final void run() {
        work.action.run();
    }
}
