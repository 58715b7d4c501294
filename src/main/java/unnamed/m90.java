package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

// Source whose values g emits to a collector.
public interface m90 {
    Object g(FlowCollector<Object> collector, Continuation<Object> continuation);
}
