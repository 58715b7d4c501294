package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.ChannelIterator;
import kotlinx.coroutines.channels.ReceiveChannel;

// Iterator over a channel: hasNext suspends until an element or the close, next takes the element.
public final class ChannelCursor {
    private final ChannelIterator<Object> iterator;

    public ChannelCursor(ReceiveChannel<Object> channel) {
        this.iterator = channel.iterator();
    }

    public Object hasNext(Continuation<? super Boolean> continuation) {
        return iterator.hasNext(continuation);
    }

    public Object next() {
        return iterator.next();
    }
}
