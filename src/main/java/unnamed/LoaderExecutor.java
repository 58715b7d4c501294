package unnamed;

import java.util.concurrent.ExecutorService;

/** The loader's executor and the support object that releases it. */
public final class LoaderExecutor {
    public final ExecutorService executor;
    public final CommonSupport support;

    public LoaderExecutor(ExecutorService executor, CommonSupport support) {
        this.executor = executor;
        this.support = support;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
