package unnamed;

import android.content.Context;

import java.io.File;

// What a share needs: the context, the activity if one is attached, and the provider authority
// and PendingIntent flags.
public class ShareRequest {
    public final Context context;
    public HostActivity activity;
    public final ValueProvider authorityProvider;
    public final ValueProvider flagsProvider;

    public ShareRequest(Context context, ValueProvider authorityProvider, ValueProvider flagsProvider) {
        this.context = context;
        this.authorityProvider = authorityProvider;
        this.flagsProvider = flagsProvider;
    }

    public File cacheDir() {
        return new File(context.getCacheDir(), "share_plus");
    }

    // The type part of a MIME type, "*" when there is none.
    public static String normalizeMime(String mimeType) {
        int slash = mimeType == null ? -1 : mimeType.indexOf('/');
        return slash < 0 ? "*" : mimeType.substring(0, slash);
    }
}
