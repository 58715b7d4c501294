package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

// Channel of pending requests (rr), unbounded.
public final class wd3 {
    public static final Channel<Object> c = ChannelKt.Channel(Integer.MAX_VALUE, BufferOverflow.SUSPEND, null);
}
