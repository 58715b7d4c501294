package unnamed;

// Camera log switches.
public final class h16 {
    public static boolean e(String tag) {
        return CameraLog.isDebugEnabled(tag);
    }
}
