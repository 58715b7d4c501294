package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class hw2 {
    // A collector that drops every value.
    public static final FlowCollector<Object> H = new FlowCollector<Object>() {
        @Override
        public Object emit(Object value, Continuation<? super Unit> completion) {
            return Unit.INSTANCE;
        }
    };
}
