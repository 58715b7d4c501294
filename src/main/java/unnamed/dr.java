package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/** DownloaderPlugin under short names: M the app context, C0 the prefs lock, w0 the registered parallel downloads (k23) by task id. */
public class dr extends DownloaderPlugin {
    public static final HashMap<String, ParallelDownloadRunner> w0 = new HashMap<>();
    public static final ReentrantReadWriteLock C0 = prefsLock;
    public Context M;

    public dr(Context applicationContext) {
        super(applicationContext);
        this.M = applicationContext;
    }
}
