package unnamed;

/** Another name of TaskUtils for the callers that await a task. */
public class TaskAwait extends TaskUtils {
}
