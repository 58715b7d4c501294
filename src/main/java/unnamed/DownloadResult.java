package unnamed;

import java.io.InputStream;

// An opened download: its stream and its announced length (-1 when unknown).
public final class DownloadResult {
    public final InputStream stream;
    public final int length;

    public DownloadResult(InputStream stream, int length) {
        this.stream = stream;
        this.length = length;
    }
}
