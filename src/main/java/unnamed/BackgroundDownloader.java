package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// The downloader background jobs hand URLs to; downloadSession is null while no session is open.
public class BackgroundDownloader {
    public volatile Session downloadSession;

    public interface Session {
        // Starts the download asked for by intentId; onResult gets whether it was taken on.
        void download(String url, int intentId, Function1<Boolean, Unit> onResult);
    }
}
