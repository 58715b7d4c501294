package unnamed;

/** Another name of TaskCompletionHelper, the completion source of a task. */
public class TaskCompletion extends TaskCompletionHelper {
}
