package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

// Source whose values emitTo emits to a collector.
public interface CollectorSource {
    Object emitTo(FlowCollector<Object> collector, Continuation<Object> continuation);
}
