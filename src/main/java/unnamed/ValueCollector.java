package unnamed;

import kotlinx.coroutines.flow.FlowCollector;

// The project's flow collector: emit(value, continuation).
public interface ValueCollector extends FlowCollector<Object> {
}
