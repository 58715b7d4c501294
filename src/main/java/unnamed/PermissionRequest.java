package unnamed;

/** A pending permission request, answered under its request code. */
public final class PermissionRequest {
    public final int requestCode;

    public PermissionRequest(int requestCode) {
        this.requestCode = requestCode;
    }
}
