package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.List;

import kotlin.coroutines.Continuation;

/** Task operations the downloader runs for broadcasts. */
public final class TaskHelper {
    /** Cancels the work of each task id; true only if every cancel completed. */
    public final Object handleTaskIds(Context context, List<String> taskIds, Continuation continuation) {
        boolean all = true;
        for (String taskId : taskIds) {
            try {
                WorkManagerHolder.of(context).cancelByTag("taskId=" + taskId).result.future.get();
            } catch (Exception e) {
                Log.w("BackgroundDownloader", "Could not kill task wih id " + taskId, e);
                all = false;
            }
        }
        return all;
    }
}
