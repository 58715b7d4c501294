package unnamed;

import java.util.concurrent.CompletableFuture;

/** A result that completes later; readers wait on future. */
public final class ResultFuture {
    public final CompletableFuture<Object> future = new CompletableFuture<>();
}
