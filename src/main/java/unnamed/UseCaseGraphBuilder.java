package unnamed;

/** Builds use-case graphs for one camera; a graph carries the session configuration it was built for. */
public final class UseCaseGraphBuilder {
    public UseCaseGraphBuilder(SurfaceTracker surfaceTracker, CaptureSequencer captureSequencer, CameraIdKey cameraId, CameraDevices cameraDevices,
            ThreadConfig threadConfig, GraphConfigHolder graphConfig, CameraProperties properties, Object sessionProcessor, Object listener) {
    }

    public UseCaseGraph build(int sessionType, SessionSpec configuration, boolean isPrimary, Object streamSpecs, Object sessionProcessor,
            EmptyValue dynamicRange, EmptyValue frameRate) {
        return new UseCaseGraph(configuration);
    }
}
