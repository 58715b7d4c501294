package unnamed;

import android.util.Log;

// Camera log switches.
public final class h16 {
    public static boolean e(String tag) {
        return Log.isLoggable(tag, Log.DEBUG);
    }
}
