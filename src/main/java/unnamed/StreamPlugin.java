package unnamed;

import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

// Loads fonts and other streams into an in-memory cache by key; answers go out on mainHandler.
public class StreamPlugin {
    public static final Map<String, byte[]> cache = new ConcurrentHashMap<>();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public AssetManager assetManager;
    public FlutterAssetLookup flutterLoader;

    public static void writeStream(InputStream stream, String key) throws IOException {
        try (InputStream in = stream) {
            cache.put(key, in.readAllBytes());
        }
    }

    // Keeps exactly length bytes of the stream; an unknown length (-1) keeps the whole stream.
    public void writeStreamWithLength(InputStream stream, String key, int length) throws IOException {
        try (InputStream in = stream) {
            byte[] data = length < 0 ? in.readAllBytes() : in.readNBytes(length);
            if (data.length < length) {
                throw new IOException("Stream ended after " + data.length + " of " + length + " bytes");
            }
            cache.put(key, data);
        }
    }

    public static DownloadResult openUrl(String url) throws IOException {
        URLConnection connection = new URL(url).openConnection();
        return new DownloadResult(connection.getInputStream(), connection.getContentLength());
    }
}
