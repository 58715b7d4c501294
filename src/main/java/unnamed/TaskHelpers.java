package unnamed;

/** Another name of TaskUtils; also holds the base feature that feature requests need. */
public class TaskHelpers extends TaskUtils {
    public static final ApiFeature BASE_FEATURE = new ApiFeature("module_install", 1L);

    public static TaskFuture completed(Object result) {
        return forResult(result);
    }
}
