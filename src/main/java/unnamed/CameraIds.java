/*
 * Builds a readable label, so "0" becomes "Camera 0".
 */
package unnamed;

public final class CameraIds {
    public static String describe(String cameraId) {
        return "Camera " + cameraId;
    }
}
