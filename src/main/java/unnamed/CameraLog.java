package unnamed;

import android.util.Log;

/** Log levels of the camera code's "CXCP" tag. */
public final class CameraLog {
    public static boolean isWarnEnabled() {
        return Log.isLoggable("CXCP", Log.WARN);
    }

    public static boolean isErrorEnabled() {
        return Log.isLoggable("CXCP", Log.ERROR);
    }

    public static boolean isDebugEnabled(String tag) {
        return Log.isLoggable(tag, Log.DEBUG);
    }
}
