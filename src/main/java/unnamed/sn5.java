package unnamed;

import java.util.Collection;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.AwaitKt;

public final class sn5 {
    // Awaits every deferred; the first failure is rethrown.
    public static Object a(Collection jobs, Continuation completion) {
        return AwaitKt.awaitAll(jobs, completion);
    }
}
