package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ChannelKt;

// Runs submitted blocks one at a time, in order, on a worker coroutine of the scope (TaskSuspendLambda
// variant 5 submits); each block receives the value contextSource holds when it is submitted.
public class SerialExecutor {
    public final Source contextSource;
    public final SharedState state;

    public SerialExecutor(CoroutineScope scope, Source contextSource) {
        this.contextSource = contextSource;
        // An unlimited channel: a send fails only once the channel is closed.
        this.state = new SharedState(new CounterHolder(), new BufferedChannel(ChannelKt.Channel(Integer.MAX_VALUE, BufferOverflow.SUSPEND, null)), scope);
    }

    public interface Source {
        Object current();
    }
}
