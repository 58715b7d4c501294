package unnamed;

import android.content.Context;
import kotlin.coroutines.Continuation;

// Task helper the downloader installs (a): x and z run one of its steps for a task.
public abstract class hz {
    public static hz a;

    public abstract Object x(Context context, DownloadTask task, Continuation<Object> continuation);

    public abstract Object z(Context context, DownloadTask task, Continuation<Object> continuation);
}
