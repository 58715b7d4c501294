/*
 * Holds one camera's source object in a final field.
 */
package unnamed;

public final class CameraInfo {
    public final Object source;

    public CameraInfo(Object source) {
        this.source = source;
    }
}
