package unnamed;

import java.util.Map;

// The downloader's registered handlers (dr.w0), seen as parallel downloads by task id.
public final class Registry {
    @SuppressWarnings("unchecked")
    public static final Map<String, ParallelDownloadRunner> w0 = (Map) dr.w0;
}
