package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Job;

public final class JobAwait {
    // Suspends until the job is complete.
    public static Object join(Job job, Continuation continuation) {
        return job.join(continuation);
    }
}
