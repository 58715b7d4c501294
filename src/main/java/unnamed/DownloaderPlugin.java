package unnamed;

import android.content.Context;

import java.util.concurrent.locks.ReentrantReadWriteLock;

/** The downloader: its app context, the lock over stored task preferences, and the task queue. */
public class DownloaderPlugin {
    public static final ReentrantReadWriteLock prefsLock = new ReentrantReadWriteLock();
    public static final TaskHelper taskHelper = new TaskHelper();
    public static TaskQueue taskQueue;
    public Context applicationContext;

    public DownloaderPlugin(Context applicationContext) {
        this.applicationContext = applicationContext;
    }
}
