package unnamed;

import java.util.concurrent.CompletableFuture;

public final class DetachedFuture {
    // A future completing as the given one does; cancelling it leaves the given one running.
    public static CompletableFuture<Object> of(CompletableFuture<Object> future) {
        return future.thenApply(value -> value);
    }
}
