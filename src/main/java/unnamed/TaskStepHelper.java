package unnamed;

import android.content.Context;
import kotlin.coroutines.Continuation;

// Task helper the downloader installs (instance): x and z run one of its steps for a task.
public abstract class TaskStepHelper {
    public static TaskStepHelper instance;

    public abstract Object x(Context context, DownloadTask task, Continuation<Object> continuation);

    public abstract Object z(Context context, DownloadTask task, Continuation<Object> continuation);
}
