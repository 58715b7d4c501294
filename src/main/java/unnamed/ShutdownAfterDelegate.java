/*
 * Each callback runs the delegate inside try/finally, so executor.shutdown() runs even when the
 * delegate throws, and that exception still reaches the caller after shutdown.
 */
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Forwards results to a delegate callback and shuts the executor down afterwards.
 */
public final class ShutdownAfterDelegate extends LoadCallback {
    public final LoadCallback delegate;
    public final ThreadPoolExecutor executor;

    public ShutdownAfterDelegate(LoadCallback delegate, ThreadPoolExecutor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    @Override
    public final void onFailure(Throwable error) {
        try {
            delegate.onFailure(error);
        } finally {
            // shutdown() lets already queued tasks finish and only refuses new submissions.
            executor.shutdown();
        }
    }

    @Override
    public final void onSuccess(LoadResult result) {
        try {
            delegate.onSuccess(result);
        } finally {
            executor.shutdown();
        }
    }
}
