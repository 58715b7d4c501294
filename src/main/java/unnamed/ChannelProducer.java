package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelCoroutine;
import kotlinx.coroutines.channels.ProducerScope;

// A producer coroutine: its block sends into the channel, which is closed when the block ends and
// closed with the cause when it fails. kotlinx.coroutines' channel coroutine does the work.
public class ChannelProducer extends ChannelCoroutine<Object> implements ProducerScope<Object> {
    public ChannelProducer(CoroutineContext context, Channel<Object> channel) {
        super(context, channel, true, true);
    }

    @Override
    protected void onCompleted(Unit value) {
        get_channel().close(null);
    }

    @Override
    protected void onCancelled(Throwable cause, boolean handled) {
        if (!get_channel().close(cause) && !handled) {
            CoroutineExceptionHandlerKt.handleCoroutineException(getContext(), cause);
        }
    }
}
