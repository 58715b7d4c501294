package unnamed;

import java.util.concurrent.CompletableFuture;

// Something that delivers its outcome through a future.
public interface FutureSource {
    CompletableFuture<Object> future();
}
