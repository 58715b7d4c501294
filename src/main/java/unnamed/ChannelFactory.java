package unnamed;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

public final class ChannelFactory {
    // A kotlinx.coroutines channel; bit 4 of defaults marks onUndelivered as not given.
    public static Channel<Object> create(int capacity, BufferOverflow overflow, Function1 onUndelivered, int defaults) {
        return ChannelKt.Channel(capacity, overflow, (defaults & 4) != 0 ? null : onUndelivered);
    }
}
