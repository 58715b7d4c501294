package unnamed;

import java.util.concurrent.Executor;

/** Runs each task at once on the calling thread. */
public final class CallbackExecutor implements Executor {
    private static final CallbackExecutor INSTANCE = new CallbackExecutor();

    public static CallbackExecutor get() {
        return INSTANCE;
    }

    @Override
    public final void execute(Runnable task) {
        task.run();
    }
}
