package unnamed;

/** A group of tasks; each group has its own work queue. */
public final class TaskGroup {
}
