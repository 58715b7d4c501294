/*
 * load reads the executor under the shared lock, then on that executor opens the provider's
 * emojicompat-emoji-font URI through the content resolver, reads the whole stream into a Font and
 * passes it to callback.onSuccess. Any Throwable, including a null stream or a throw from
 * onSuccess itself, is sent to onFailure.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;
import java.util.concurrent.ThreadPoolExecutor;

/** Loads the emoji font from a content provider, on the executor its state holds. */
public final class Provider extends ProviderState {
    public final Context context;
    public final String authority;

    public Provider(Context context, String authority) {
        this.context = context;
        this.authority = authority;
    }

    public void load(LoadCallback callback) {
        ThreadPoolExecutor executor;
        // Read under lock, matching how ProviderState sets executor, so a value set by another
        // thread is seen.
        synchronized (lock) {
            executor = this.executor;
        }
        executor.execute(() -> {
            // The stream is closed when the block ends, on both success and failure.
            try (InputStream in = context.getContentResolver().openInputStream(Uri.parse("content://" + authority + "/emojicompat-emoji-font"))) {
                callback.onSuccess(new Font(in.readAllBytes()));
            } catch (Throwable t) {
                callback.onFailure(t);
            }
        });
    }

    /** The font file's bytes. */
    public static final class Font implements LoadResult {
        public final byte[] data;

        Font(byte[] data) {
            this.data = data;
        }
    }
}
