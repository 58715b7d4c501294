package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

// Launcher under short names: a = async, c = launch, d = withContext.
public final class qo5 extends Launcher {
    public static AsyncJob a(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults) {
        return async(scope, context, start, block, defaults);
    }

    public static Job c(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults) {
        return launch(scope, context, start, block, defaults);
    }

    public static Object d(CoroutineContext context, Function2 block, Continuation completion) {
        return withContext(context, block, completion);
    }
}
