package unnamed;

/** Builds use-case graphs for one camera from its parts. */
public final class UseCaseGraphBuilder {
    public final SurfaceTracker surfaceTracker;
    public final CaptureSequencer captureSequencer;
    public final CameraIdKey cameraId;
    public final CameraDevices cameraDevices;
    public final ThreadConfig threadConfig;
    public final GraphConfigHolder graphConfig;
    public final CameraProperties properties;

    public UseCaseGraphBuilder(SurfaceTracker surfaceTracker, CaptureSequencer captureSequencer, CameraIdKey cameraId, CameraDevices cameraDevices,
            ThreadConfig threadConfig, GraphConfigHolder graphConfig, CameraProperties properties, Object sessionProcessor, Object listener) {
        this.surfaceTracker = surfaceTracker;
        this.captureSequencer = captureSequencer;
        this.cameraId = cameraId;
        this.cameraDevices = cameraDevices;
        this.threadConfig = threadConfig;
        this.graphConfig = graphConfig;
        this.properties = properties;
    }

    public UseCaseGraph build(int sessionType, SessionSpec configuration, boolean isPrimary, Object streamSpecs, Object sessionProcessor,
            EmptyValue dynamicRange, EmptyValue frameRate) {
        return new UseCaseGraph(configuration);
    }
}
