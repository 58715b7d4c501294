package unnamed;

/** Told when a work request has executed, and whether it needs to be rescheduled. */
public interface ExecutionListener {
    void onExecuted(WorkGenerationalId id, boolean needsReschedule);
}
