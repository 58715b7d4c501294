package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The shared executor the messaging requests continue on. */
public final class ExecutorProvider {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static ExecutorService get() {
        return EXECUTOR;
    }
}
