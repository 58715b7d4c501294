/*
 * Wraps a kotlinx Flow so Java code can collect it by passing a collector and a continuation; the
 * result follows coroutine conventions and may be COROUTINE_SUSPENDED.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

// A cold flow of values, collected through kotlinx.coroutines.
public class SourceFlow {
    private final Flow<Object> flow;

    public SourceFlow(Flow<Object> flow) {
        this.flow = flow;
    }

    public Object collect(FlowCollector<Object> collector, Continuation continuation) {
        return flow.collect(collector, continuation);
    }
}
