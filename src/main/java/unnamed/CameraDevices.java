package unnamed;

/** The camera devices: the camera graph (CameraGraph) with its backends, and their graph configuration. */
public final class CameraDevices extends CameraGraph {
    public final GraphConfig config;

    public CameraDevices(BaseProvider backends, GraphConfig config) {
        super(backends);
        this.config = config;
    }

    public GraphConfig graphConfig() {
        return config;
    }
}
