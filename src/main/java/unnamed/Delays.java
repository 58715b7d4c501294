/*
 * Java-callable wrappers over kotlinx DelayKt that pass the caller's continuation through.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.DelayKt;

public final class Delays {
    // Suspends until the coroutine is cancelled.
    public static Object awaitCancellation(Continuation completion) {
        return DelayKt.awaitCancellation(completion);
    }

    /**
     * A zero or negative millis returns at once without suspending.
     */
    public static Object delay(long millis, Continuation completion) {
        return DelayKt.delay(millis, completion);
    }
}
