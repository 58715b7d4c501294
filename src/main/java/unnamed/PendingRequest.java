/*
 * Wraps an image under analysis so that closing it releases the image and lets the processor move
 * on. close runs its body once, clears processor.latestRequest and, under processor.lock, hands
 * any waiting pendingImage to offerImage; getInfo reads through to the wrapped image.
 */
package unnamed;

/**
 * The image being analyzed. Closing it (once) closes the image and lets the processor take up its
 * waiting image.
 */
public final class PendingRequest implements ImageProxy {
    public final ImageProxy image;
    public final LatestImageProcessor processor;
    private boolean closed;

    public PendingRequest(ImageProxy image, LatestImageProcessor processor) {
        this.image = image;
        this.processor = processor;
    }

    @Override
    public final void close() {
        // The flag is tested and set under this object's monitor, so racing close calls release
        // the image only once.
        synchronized (this) {
            if (closed) {
                return;
            }
            closed = true;
        }
        image.close();
        LatestImageProcessor processor = this.processor;
        synchronized (processor.lock) {
            processor.latestRequest = null;
            ImageProxy next = processor.pendingImage;
            if (next != null) {
                // The slot is emptied before offerImage runs, so offerImage sees it empty while
                // handling next.
                processor.pendingImage = null;
                processor.offerImage(next);
            }
        }
    }

    @Override
    public final ImageInfo getInfo() {
        return image.getInfo();
    }
}
