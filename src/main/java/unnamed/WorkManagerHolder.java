package unnamed;

import android.content.Context;

import androidx.work.WorkInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The app's work manager: one per application, recording its work and looking it up by tag. */
public final class WorkManagerHolder {
    private static final Map<Context, WorkManagerHolder> INSTANCES = new HashMap<>();
    public final List<WorkInfo> works = new ArrayList<>();

    public static WorkManagerHolder of(Context context) {
        synchronized (INSTANCES) {
            return INSTANCES.computeIfAbsent(context.getApplicationContext(), key -> new WorkManagerHolder());
        }
    }

    /** The work carrying tag; the future completes with the list at once. */
    public final ResultFuture workInfosByTag(String tag) {
        List<WorkInfo> found = new ArrayList<>();
        synchronized (works) {
            for (WorkInfo work : works) {
                if (work.tags.contains(tag)) {
                    found.add(work);
                }
            }
        }
        ResultFuture result = new ResultFuture();
        result.future.complete(found);
        return result;
    }

    /** Cancels the unfinished work carrying tag; the result is the number cancelled. */
    public final TaskRecord cancelByTag(String tag) {
        int cancelled = 0;
        for (Object item : (List<?>) workInfosByTag(tag).future.join()) {
            WorkInfo work = (WorkInfo) item;
            if (work.state == WorkInfo.State.ENQUEUED || work.state == WorkInfo.State.RUNNING || work.state == WorkInfo.State.BLOCKED) {
                work.state = WorkInfo.State.CANCELLED;
                cancelled++;
            }
        }
        TaskRecord record = new TaskRecord();
        record.result.future.complete(cancelled);
        return record;
    }
}
