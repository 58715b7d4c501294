/*
 * A source that hands out its latest camera image as an ImageProxy.
 */
package unnamed;

public interface ImageSource {
    ImageProxy acquireLatestImage();
}
