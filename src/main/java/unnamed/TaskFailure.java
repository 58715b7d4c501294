package unnamed;

/** TaskException built with its defaults mask: bit 2 leaves out the HTTP response code (-1). */
public class TaskFailure extends TaskException {
    public TaskFailure(ExceptionType type, String description, int defaults) {
        super(type, -1, description);
    }
}
