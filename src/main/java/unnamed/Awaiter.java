package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class Awaiter extends Blocking {
    public static Object await(CoroutineContext context, Function2 block) {
        return run(context, block);
    }
}
