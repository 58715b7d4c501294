package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.ProducerScope;

// Channel flow: sendTo sends its values into the producer of a channel.
public interface ChannelFlowSource {
    Object sendTo(ProducerScope<Object> producer, Continuation<Object> continuation);
}
