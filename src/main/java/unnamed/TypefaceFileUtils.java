/*
 * Turns a raw resource into a file: createTempFile reserves a fresh empty file in the app cache,
 * and copyToFile then streams the resource into it, reporting success as a boolean.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Process;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class TypefaceFileUtils {

    // A new empty file in the cache directory, or null when none can be made.
    public static File createTempFile(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        // The process and thread ids in the prefix keep concurrent callers on different threads or
        // processes from racing for the same names, e.g. ".font1234-5678-0".
        String prefix = ".font" + Process.myPid() + "-" + Process.myTid() + "-";
        // Up to 100 suffixes are tried; createNewFile returns false when the name is taken, and an
        // IOException moves on to the next suffix.
        for (int i = 0; i < 100; i++) {
            File file = new File(cacheDir, prefix + i);
            try {
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException e) {
            }
        }
        return null;
    }

    public static boolean copyToFile(File file, Resources resources, int id) {
        try (InputStream in = resources.openRawResource(id); OutputStream out = new FileOutputStream(file)) {
            // Copies in 1024-byte chunks until read returns -1 at end of stream;
            // try-with-resources closes both streams even when a read or write throws.
            byte[] buffer = new byte[1024];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.getMessage());
            return false;
        }
    }
}
