package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

public final class ChannelEmitter {
    // Emits everything the channel delivers until it closes; with consume the channel is cancelled
    // when emitting stops early.
    public static Object emitAll(FlowCollector<Object> collector, ReceiveChannel<Object> channel, boolean consume, Continuation continuation) {
        return consume ? FlowKt.emitAll(collector, channel, continuation) : FlowKt.receiveAsFlow(channel).collect(collector, continuation);
    }
}
