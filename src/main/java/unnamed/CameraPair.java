/*
 * Holds two CameraInfo values, first and second, in final fields.
 */
package unnamed;

public final class CameraPair {
    public final CameraInfo first;
    public final CameraInfo second;

    public CameraPair(CameraInfo first, CameraInfo second) {
        this.first = first;
        this.second = second;
    }
}
