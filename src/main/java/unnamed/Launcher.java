/*
 * Thin wrappers over BuildersKt: launch, async and withContext pass their arguments straight
 * through. The forms with a defaults mask first substitute EmptyCoroutineContext or
 * CoroutineStart.DEFAULT for the flagged arguments. async wraps the resulting Deferred in a
 * PendingResult.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;

// Coroutine builders. In the five-argument forms the int marks defaulted arguments (passed as
// null): bit 1 the context, bit 2 the start mode.
public class Launcher {
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults) {
        return launch(scope, context(context, defaults), start(start, defaults), block);
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block) {
        return BuildersKt.launch(scope, context, start, block);
    }

    public static PendingResult async(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults) {
        return new PendingResult(asyncDeferred(scope, context, start, block, defaults));
    }

    /**
     * Returns the raw Deferred, and async differs only by wrapping it.
     */
    public static Deferred asyncDeferred(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults) {
        return BuildersKt.async(scope, context(context, defaults), start(start, defaults), block);
    }

    /**
     * Runs block in the given context for the caller's continuation, and may return the coroutine
     * suspension marker.
     */
    public static Object withContext(CoroutineContext context, Function2 block, Continuation completion) {
        return BuildersKt.withContext(context, block, completion);
    }

    static CoroutineContext context(CoroutineContext context, int defaults) {
        // A set bit 1 means the caller left out the context, so the empty context is used.
        // Defaults 3 replaces both context and start, while 2 replaces only start.
        return (defaults & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context;
    }

    static CoroutineStart start(CoroutineStart start, int defaults) {
        return (defaults & 2) != 0 ? CoroutineStart.DEFAULT : start;
    }
}
