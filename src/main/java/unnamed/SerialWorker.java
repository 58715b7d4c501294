package unnamed;

import java.util.concurrent.ExecutorService;

/** A worker whose tasks run one after another on the given executor. */
public final class SerialWorker {
    public final ExecutorService executor;

    public SerialWorker(ExecutorService executor) {
        this.executor = executor;
    }
}
