/*
 * Metadata of a camera image, exposing only its timestamp.
 */
package unnamed;

public interface ImageInfo {
    long getTimestamp();
}
