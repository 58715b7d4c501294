/*
 * When run, reports an asset read failure on the reply channel, with the exception's simple class
 * name as the error code.
 */
package unnamed;

import java.io.IOException;

// Posted error answer of an asset that could not be read.
public final class AssetErrorRunnable implements Runnable {
    public final ReplyChannel callback;
    public final String asset;
    public final IOException error;

    public AssetErrorRunnable(ReplyChannel callback, String asset, IOException error, byte kind) {
        this.callback = callback;
        this.asset = asset;
        this.error = error;
    }

    @Override
    public void run() {
        // For example, a FileNotFoundException for a.png gives code FileNotFoundException, message
        // "Unable to load asset a.png: " plus its message, and null details.
        callback.error(error.getClass().getSimpleName(), "Unable to load asset " + asset + ": " + error.getMessage(), null);
    }
}
