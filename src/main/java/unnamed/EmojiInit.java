package unnamed;

import android.content.Context;

/** Starts the emoji font load for a context. */
public final class EmojiInit {
    public final Context context;

    public EmojiInit(Context context) {
        this.context = context;
    }
}
