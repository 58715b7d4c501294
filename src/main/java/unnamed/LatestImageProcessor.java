/*
 * Keeps image processing on the newest frame. offerImage starts a request when none is active;
 * otherwise it keeps one waiting image that is newer than the active request's image, and closes
 * any image it drops or replaces. latestRequest and pendingImage are read and written only under
 * lock. clearPending closes the waiting image and leaves the active request alone.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class LatestImageProcessor extends ImageProcessorBase {
    /**
     * While non-null, offered images are compared with this request's image instead of starting a
     * new request.
     */
    public PendingRequest latestRequest;
    public final Executor executor;
    public final Object lock = new Object();
    /**
     * Holds at most one waiting image; a newer arrival closes the one already here before taking
     * its place.
     */
    public ImageProxy pendingImage;

    public LatestImageProcessor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public final void clearPending() {
        synchronized (this.lock) {
            ImageProxy imageProxy = this.pendingImage;
            if (imageProxy != null) {
                imageProxy.close();
                this.pendingImage = null;
            }
        }
    }

    @Override
    public final ImageProxy acquireImage(ImageSource imageSource) {
        return imageSource.acquireLatestImage();
    }

    @Override
    public final void offerImage(ImageProxy image) {
        synchronized (this.lock) {
            // Before the processor has started, an offered image is closed at once rather than
            // queued.
            if (!this.started) {
                image.close();
                return;
            }
            if (this.latestRequest == null) {
                PendingRequest pendingRequest = new PendingRequest(image, this);
                this.latestRequest = pendingRequest;
                PendingFuture future = acquire(pendingRequest);
                // The callback is attached to the acquired future and runs on CallbackExecutor's
                // executor when that future completes.
                ImageCallback imageCallback = new ImageCallback(pendingRequest, (byte) 28);
                CallbackExecutor callbackExecutor = CallbackExecutor.get();
                future.addListener(new FutureListener(future, imageCallback, (byte) 0), callbackExecutor);
            } else {
                // Timestamps decide: an image no newer than the active one is closed. With the
                // active image at 100, an offered image at 100 is dropped, while one at 120
                // replaces whatever is waiting.
                if (image.getInfo().getTimestamp() <= this.latestRequest.image.getInfo().getTimestamp()) {
                    image.close();
                } else {
                    ImageProxy imageProxy = this.pendingImage;
                    if (imageProxy != null) {
                        imageProxy.close();
                    }
                    this.pendingImage = image;
                }
            }
        }
    }
}
