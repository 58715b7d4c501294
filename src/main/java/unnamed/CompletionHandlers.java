package unnamed;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;

public final class CompletionHandlers {
    // Registers the handler on the job, run at once if the job is already cancelling.
    public static DisposableHandle register(Job job, boolean onCancelling, Latch handler) {
        return job.invokeOnCompletion(onCancelling, true, handler);
    }
}
