package unnamed;

import java.util.concurrent.CompletableFuture;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.future.FutureKt;

public final class FutureAwait {
    // Suspends until the future completes; gives its value or throws its failure.
    public static Object await(CompletableFuture future, Continuation completion) {
        return FutureKt.await(future, completion);
    }
}
