package unnamed;

/** The camera devices: the camera graph (j40) with its backends, and their graph configuration. */
public final class CameraDevices extends j40 {
    public final GraphConfig config;

    public CameraDevices(qc3 backends, GraphConfig config) {
        super(backends);
        this.config = config;
    }

    public GraphConfig graphConfig() {
        return config;
    }
}
