package unnamed;

/** Builds use-case graphs for one camera; a graph is the FeatureCombinationQuery for the session configuration it was built for. */
public final class UseCaseGraphBuilder {
    public UseCaseGraphBuilder(SurfaceTracker surfaceTracker, CaptureSequencer captureSequencer, CameraIdKey cameraId, CameraDevices cameraDevices,
            ThreadConfig threadConfig, GraphConfigHolder graphConfig, CameraProperties properties, Object sessionProcessor, Object listener) {
    }

    public FeatureCombinationQuery build(int sessionType, SessionSpec configuration, boolean isPrimary, Object streamSpecs, Object sessionProcessor,
            EmptyValue dynamicRange, EmptyValue frameRate) {
        return new FeatureCombinationQuery(configuration);
    }
}
