/*
 * Formats a camera id by prefixing it, so "0" becomes "Camera-0".
 */
package unnamed;

public final class CameraIdFormatter {
    public static String format(String id) {
        return "Camera-" + id;
    }
}
