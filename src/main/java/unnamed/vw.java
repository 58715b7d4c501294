package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.ChannelIterator;
import kotlinx.coroutines.channels.ReceiveChannel;

// Iterator over a channel: b suspends until an element or the close (hasNext), c takes the element.
public final class vw {
    private final ChannelIterator<Object> iterator;

    public vw(ReceiveChannel<Object> channel) {
        this.iterator = channel.iterator();
    }

    public Object b(Continuation<? super Boolean> continuation) {
        return iterator.hasNext(continuation);
    }

    public Object c() {
        return iterator.next();
    }
}
