package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.DelayKt;

public final class lv5 {
    // Suspends until the coroutine is cancelled.
    public static Object a(Continuation completion) {
        return DelayKt.awaitCancellation(completion);
    }

    public static Object b(long millis, Continuation completion) {
        return DelayKt.delay(millis, completion);
    }
}
