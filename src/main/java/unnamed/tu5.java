package unnamed;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

public final class tu5 {
    public static void b(Job job, CancellationException cause) {
        job.cancel(cause);
    }
}
