package unnamed;

public final class CameraIdentifiers {
    // Only a non-blank camera id names a camera; the physical id and facing are not kept.
    public static CameraIdentifier create(String id, String physicalId, Integer facing) {
        if (TextUtils.isBlank(id)) {
            throw new IllegalArgumentException("Invalid camera id: '" + id + "'");
        }
        return new CameraIdentifier(id);
    }
}
