package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

// Collector forwarding each value: kind 5 to a ChangeListener for a StoreKey, else to a FlowTarget under a key.
public final class CollectorLambda implements FlowCollector<Object> {
    private final Object first;
    private final Object second;
    private final byte kind;

    public CollectorLambda(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        if (kind == 5) {
            ((ChangeListener) first).onChanged((StoreKey) second, value);
        } else {
            ((FlowTarget) second).onValue((String) first, value);
        }
        return Unit.INSTANCE;
    }
}
