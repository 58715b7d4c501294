package unnamed;

import java.util.Map;

// The downloader's registered parallel downloads (DownloaderPlugin.parallelDownloads) by task id.
public final class Registry {
    public static final Map<String, ParallelDownloadRunner> w0 = DownloaderPlugin.parallelDownloads;
}
