package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

// A method call for the background channel on behalf of a task; block handles the reply.
public final class ChannelInvocation {
    public final DownloadTask task;
    public final String method;
    public final Object arguments;
    public final Function2<Object, Object, Object> block;

    public ChannelInvocation(DownloadTask task, String method, Object arguments, Function2<Object, Object, Object> block, Continuation completion) {
        this.task = task;
        this.method = method;
        this.arguments = arguments;
        this.block = block;
    }
}
