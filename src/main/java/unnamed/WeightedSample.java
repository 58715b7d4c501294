package unnamed;

/** A chunk as the stitching code sees it: target is the chunk's own download task. */
public class WeightedSample {
    public final DownloadTask target;

    public WeightedSample(DownloadTask target) {
        this.target = target;
    }
}
