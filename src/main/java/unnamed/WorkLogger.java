package unnamed;

import android.util.Log;

// The background-work logger: one shared instance writing to logcat, tags prefixed "WM-".
public class WorkLogger {
    private static final WorkLogger INSTANCE = new WorkLogger();

    public static WorkLogger get() {
        return INSTANCE;
    }

    // Tags stay within logcat's 23 characters.
    public static String tagWithPrefix(String tag) {
        return "WM-" + (tag.length() > 20 ? tag.substring(0, 20) : tag);
    }

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public void warning(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
