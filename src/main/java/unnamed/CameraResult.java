package unnamed;

// The outcome of opening a camera: the camera's state source, or the error that ended it.
public final class CameraResult {
    public final CameraStateSource camera;
    public final Object error;

    // defaults marks the arguments left at their default (null): bit 1 camera, bit 2 error.
    public CameraResult(CameraStateSource camera, Object error, int defaults) {
        this.camera = (defaults & 1) != 0 ? null : camera;
        this.error = (defaults & 2) != 0 ? null : error;
    }
}
