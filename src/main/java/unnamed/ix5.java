package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class ix5 {
    // The first value the predicate accepts.
    public static Object a(Flow flow, Function2 predicate, Continuation completion) {
        return FlowKt.first(flow, predicate, completion);
    }

    // The first value, or null for a flow that ends empty.
    public static Object c(Flow flow, Continuation completion) {
        return FlowKt.firstOrNull(flow, completion);
    }
}
