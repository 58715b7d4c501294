package unnamed;

/** A camera image; close() returns it to its source. */
public interface ImageProxy {
    void close();

    ImageInfo getInfo();
}
