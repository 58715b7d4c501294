package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

// Flow collector handing each value to its target (kind 0: a ValueSink).
public final class ValueSinkCollector implements FlowCollector<Object> {
    private final Object target;

    public ValueSinkCollector(Object target, byte kind) {
        this.target = target;
    }

    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        ((ValueSink) target).accept(value);
        return Unit.INSTANCE;
    }
}
