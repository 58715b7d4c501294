/*
 * A single static queue of pending requests, shared by every producer and consumer that reaches
 * this class.
 */
package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

// Channel of pending requests (QueuedRequest), unbounded.
public final class RequestQueue {
    /**
     * Integer.MAX_VALUE is the unlimited capacity in kotlinx.coroutines, so the SUSPEND overflow
     * policy never applies and send does not wait while the channel is open.
     */
    public static final Channel<Object> channel = ChannelKt.Channel(Integer.MAX_VALUE, BufferOverflow.SUSPEND, null);
}
