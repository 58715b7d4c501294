package unnamed;

import java.util.Collection;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.AwaitKt;

public final class AwaitAll {
    // Awaits every deferred; the first failure is rethrown.
    public static Object awaitAll(Collection jobs, Continuation completion) {
        return AwaitKt.awaitAll(jobs, completion);
    }
}
