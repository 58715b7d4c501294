/*
 * Bridges a future to an ImageCallback: run reads the future's outcome and reports a value through
 * onSuccess or a failure through onFailure.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CompletionException;

/** Passes a completed future's outcome to its callback (tag 0, the only one used). */
public final class FutureListener implements Runnable {
    public final PendingFuture future;
    public final ImageCallback callback;

    public FutureListener(PendingFuture future, ImageCallback callback, byte tag) {
        this.future = future;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Object value;
        try {
            value = future.join();
        } catch (CompletionException e) {
            callback.onFailure(e.getCause());
            return;
        } catch (CancellationException e) {
            // A cancellation is reported as a failure, passed on unchanged.
            callback.onFailure(e);
            return;
        }
        callback.onSuccess(value);
    }
}
