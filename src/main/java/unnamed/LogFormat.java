package unnamed;

import android.util.Log;

public final class LogFormat {
    // Logs prefix + subject + suffix as a camera warning.
    public static void warnFor(Object subject, String suffix, String prefix) {
        Log.w("CXCP", prefix + subject + suffix);
    }
}
