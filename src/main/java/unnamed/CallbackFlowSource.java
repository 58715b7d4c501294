package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ProducerScope;

// A callback flow: the block registers its callbacks on the producer and waits for its close;
// default buffer (capacity -2), suspending when full.
public class CallbackFlowSource extends BufferedFlow {
    private final Function2<Object, Object, Object> block;

    public CallbackFlowSource(Function2<Object, Object, Object> block) {
        super(EmptyCoroutineContext.INSTANCE, -2, BufferOverflow.SUSPEND);
        this.block = block;
    }

    @Override
    public Object sendTo(ProducerScope<Object> producer, Continuation<Object> continuation) {
        return block.invoke(producer, continuation);
    }
}
