package unnamed;

/** A handle registered for a task. */
public final class TaskHandle {
}
