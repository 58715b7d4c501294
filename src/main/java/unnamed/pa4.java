package unnamed;

import java.util.List;
import java.util.Map;

/** Another name of DownloadTask. */
public class pa4 extends DownloadTask {
    public pa4(String taskId, String url, List<String> urls, String filename, Map<String, String> headers, String directory, int chunks) {
        super(taskId, url, urls, filename, headers, directory, chunks);
    }
}
