package unnamed;

import android.content.Context;

/** Another name of DownloaderPlugin. */
public class SessionRegistry extends DownloaderPlugin {
    public SessionRegistry(Context applicationContext) {
        super(applicationContext);
    }
}
