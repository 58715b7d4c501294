package unnamed;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public final class PendingFuture extends CompletableFuture {

    // Runs listener on executor once the future is complete.
    public void addListener(Runnable listener, Executor executor) {
        whenComplete((value, error) -> executor.execute(listener));
    }
}
