package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;

import kotlin.jvm.functions.Function2;

/**
 * Copies a byte source to a sink on its own thread (TaskDispatcher type 0); control events arrive on
 * events, and follow-up work is posted to the executor.
 */
public final class StreamPump {
    public final LinkedBlockingQueue events = new LinkedBlockingQueue();
    public final ByteSource source;
    public final ByteSink sink;
    public final Executor executor;
    public final Function2 onFailure;

    public StreamPump(ByteSource source, ByteSink sink, Executor executor, Function2 onFailure) {
        this.source = source;
        this.sink = sink;
        this.executor = executor;
        this.onFailure = onFailure;
    }

    public void post(Runnable task) {
        executor.execute(task);
    }

    // Reports the stop's state with the error that ended the pump (null on a plain stop).
    public void finish(Object state, Throwable error, Function2 callback) {
        callback.invoke(state, error);
    }
}
