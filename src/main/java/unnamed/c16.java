package unnamed;

import java.util.concurrent.CompletableFuture;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.future.FutureKt;

public final class c16 {
    // Suspends until the future completes; gives its value or throws its failure.
    public static Object a(CompletableFuture future, Continuation completion) {
        return FutureKt.await(future, completion);
    }
}
