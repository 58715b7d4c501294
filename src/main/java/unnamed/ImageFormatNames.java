/*
 * Maps Android ImageFormat constants to readable names for log lines. Five formats get their
 * constant name, and any other code becomes UNKNOWN followed by the number in parentheses.
 */
package unnamed;

import android.graphics.ImageFormat;

// Names of image formats for log lines.
public final class ImageFormatNames {
    public static String nameOf(int format) {
        switch (format) {
            case ImageFormat.JPEG: return "JPEG";
            case ImageFormat.YUV_420_888: return "YUV_420_888";
            case ImageFormat.PRIVATE: return "PRIVATE";
            case ImageFormat.RAW_SENSOR: return "RAW_SENSOR";
            case ImageFormat.JPEG_R: return "JPEG_R";
            default: return "UNKNOWN(" + format + ")";
        }
    }
}
