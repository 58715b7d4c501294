package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * The downloader: its app context, the lock over stored task preferences, the task queue, and the registered
 * parallel downloads by task id.
 */
public class DownloaderPlugin {
    public static final ReentrantReadWriteLock prefsLock = new ReentrantReadWriteLock();
    public static final TaskHelper taskHelper = new TaskHelper();
    public static TaskQueue taskQueue;
    public static final HashMap<String, ParallelDownloadRunner> parallelDownloads = new HashMap<>();
    public Context applicationContext;

    public DownloaderPlugin(Context applicationContext) {
        this.applicationContext = applicationContext;
    }
}
