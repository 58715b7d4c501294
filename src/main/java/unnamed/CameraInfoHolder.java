package unnamed;

/** A camera's information: its properties. */
public final class CameraInfoHolder {
    public final CameraProperties properties;

    public CameraInfoHolder(CameraProperties properties) {
        this.properties = properties;
    }
}
