package unnamed;

import java.util.concurrent.CompletableFuture;

public final class i55 {
    // A future completing as the given one does; cancelling it leaves the given one running.
    public static CompletableFuture<Object> e(CompletableFuture<Object> future) {
        return future.thenApply(value -> value);
    }
}
