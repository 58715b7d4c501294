/*
 * Gives a content uri for a file through the FileProvider registered under the given authority.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public final class FileProviders {
    public static Uri uriFor(Context context, String authority, File file) {
        return FileProvider.getUriForFile(context, authority, file);
    }
}
