/*
 * Pairs a camera id string with the object it came from, both final.
 */
package unnamed;

public final class CameraDescriptor {
    public final Object source;
    public final String cameraId;

    public CameraDescriptor(Object source, String cameraId) {
        this.source = source;
        this.cameraId = cameraId;
    }
}
