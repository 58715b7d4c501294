package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowCollector;

// A flow whose values a producer sends into a channel (sendTo, run in the producer coroutine) with this
// context, capacity and overflow; collecting emits what arrives (TaskSuspendLambda variant 3).
public abstract class BufferedFlow implements ChannelFlowSource {
    public final CoroutineContext context;
    public final int capacity;
    public final BufferOverflow overflow;

    protected BufferedFlow(CoroutineContext context, int capacity, BufferOverflow overflow) {
        this.context = context;
        this.capacity = capacity;
        this.overflow = overflow;
    }

    public Object collect(FlowCollector<Object> collector, Continuation continuation) {
        return CoroutineScopeKt.coroutineScope(new TaskSuspendLambda(collector, this, null, (byte) 3), continuation);
    }
}
