package unnamed;

import android.os.Trace;

/** System trace helpers. */
public final class Tracing {
    public static boolean isEnabled() {
        return Trace.isEnabled();
    }

    /** Trace section names are limited to 127 characters. */
    public static String sectionName(String name) {
        return name.length() <= 127 ? name : name.substring(0, 127);
    }
}
