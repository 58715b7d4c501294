package unnamed;

/** A camera id as a key; LOCK guards the keys' shared state. */
public final class CameraIdKey {
    public static final Object LOCK = new Object();
    public final String cameraId;
    public final byte tag;

    public CameraIdKey(String cameraId, byte tag) {
        this.cameraId = cameraId;
        this.tag = tag;
    }
}
