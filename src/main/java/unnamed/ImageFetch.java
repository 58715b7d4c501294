/*
 * Downloads an image from a URL into memory, capped at 1 MiB, and decodes it into a Bitmap. close
 * cancels the stored future and interrupts the download if it is running.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.Future;

/** Downloads a notification image; future is the running download and result its task. */
public final class ImageFetch {
    public final URL url;
    public Future future;
    public TaskFuture result;

    public ImageFetch(URL url) {
        this.url = url;
    }

    /** Reads at most 1 MiB and decodes it. */
    public Bitmap download() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = url.openStream()) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
                // The check runs after each chunk is written, so up to one 8 KiB buffer past the
                // cap is read before failing. A body of exactly 1048576 bytes passes, while
                // 1048577 throws.
                if (bytes.size() > 1048576) {
                    throw new IOException("Image exceeds max size of 1048576");
                }
            }
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes.toByteArray(), 0, bytes.size());
        // decodeByteArray returns null for data it cannot decode, and that becomes an IOException
        // naming the URL.
        if (bitmap == null) {
            throw new IOException("Failed to decode image: " + url);
        }
        return bitmap;
    }

    public void close() {
        future.cancel(true);
    }
}
