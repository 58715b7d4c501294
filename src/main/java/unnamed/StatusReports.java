package unnamed;

import android.content.Context;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

// Task status reports: the last status reported for each task id.
public final class StatusReports {
    public static final Map<String, TaskStatus> lastStatus = new ConcurrentHashMap<>();

    public static Object report(Context context, DownloadTask task, TaskStatus status, Continuation<Object> continuation) {
        lastStatus.put(task.taskId, status);
        return Unit.INSTANCE;
    }
}
