package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

// The channel to the background side: run delivers an invocation's method and arguments to the
// receiver attached to it and hands the reply to the invocation's block.
public final class BackgroundChannel {
    public static final BackgroundChannel shared = new BackgroundChannel();
    public volatile Function2<String, Object, Object> receiver;

    public Object run(ChannelInvocation invocation, Continuation continuation) {
        return invocation.block.invoke(receiver.invoke(invocation.method, invocation.arguments), continuation);
    }
}
