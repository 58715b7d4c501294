// Stand-in for androidx.core's FileProvider (androidx.core:core); holds only the members this project calls.
// Serves the app's cache and files directories as the roots "cache" and "files".
package androidx.core.content;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.IOException;

public class FileProvider {
    public static Uri getUriForFile(Context context, String authority, File file) {
        try {
            String path = file.getCanonicalPath();
            String[][] roots = {{"cache", context.getCacheDir().getCanonicalPath()}, {"files", context.getFilesDir().getCanonicalPath()}};
            for (String[] root : roots) {
                if (path.startsWith(root[1] + "/")) {
                    return new Uri.Builder().scheme("content").authority(authority).appendPath(root[0]).appendEncodedPath(Uri.encode(path.substring(root[1].length() + 1), "/")).build();
                }
            }
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
        }
        throw new IllegalArgumentException("Failed to find configured root that contains " + file);
    }
}
