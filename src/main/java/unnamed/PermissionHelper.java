package unnamed;

/** Asks the host's activity for runtime permissions. */
public final class PermissionHelper {
    public static void requestPermissions(ActivityHost host, String[] permissions, int requestCode) {
        host.activity.requestPermissions(permissions, requestCode);
    }
}
