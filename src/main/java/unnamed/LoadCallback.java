package unnamed;

import java.io.IOException;

/**
 * Told how a load ended. A font load reports onSuccess / onFailure; a loader job reports through
 * the onLoad methods, and its onLoadError answers whether to retry.
 */
public abstract class LoadCallback {
    public abstract void onSuccess(LoadResult result);

    public abstract void onFailure(Throwable error);

    public void onLoadCompleted(LoadJob job) {
    }

    public void onLoadCanceled(LoadJob job) {
    }

    public LoadErrorAction onLoadError(LoadJob job, IOException error, int errorCount) {
        return Dispatcher.sRetry;
    }
}
