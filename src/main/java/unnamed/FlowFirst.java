package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class FlowFirst {
    // The first value the predicate accepts.
    public static Object first(Flow flow, Function2 predicate, Continuation completion) {
        return FlowKt.first(flow, predicate, completion);
    }

    // The first value, or null for a flow that ends empty.
    public static Object firstOrNull(Flow flow, Continuation completion) {
        return FlowKt.firstOrNull(flow, completion);
    }
}
