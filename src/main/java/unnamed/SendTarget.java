package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.SendChannel;

// A channel to send into; send suspends while the channel has no room.
public class SendTarget {
    private final SendChannel<Object> channel;

    public SendTarget(SendChannel<Object> channel) {
        this.channel = channel;
    }

    public Object send(Object element, Continuation continuation) {
        return channel.send(element, continuation);
    }
}
