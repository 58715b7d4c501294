package unnamed;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

/** Hands camera images to an analyzer; only images offered while started are analyzed. */
public abstract class ImageProcessorBase {
    public volatile boolean started;
    public Consumer analyzer;
    public Executor analyzerExecutor;

    public abstract void clearPending();

    public abstract ImageProxy acquireImage(ImageSource imageSource);

    public abstract void offerImage(ImageProxy image);

    // Runs the analyzer on the request on its executor. The future completes when the analyzer
    // returns and fails when it throws or when no analyzer or executor is set; the analyzer closes
    // the image when done with it.
    public final PendingFuture acquire(PendingRequest request) {
        PendingFuture future = new PendingFuture();
        Consumer analyzer = this.analyzer;
        Executor executor = this.analyzerExecutor;
        if (analyzer == null || executor == null) {
            future.completeExceptionally(new IllegalStateException("No analyzer or executor currently set."));
            return future;
        }
        executor.execute(() -> {
            try {
                analyzer.accept(request);
                future.complete(null);
            } catch (RuntimeException e) {
                future.completeExceptionally(e);
            }
        });
        return future;
    }
}
