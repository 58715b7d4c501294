package unnamed;

// The camera failed with error.
public final class CameraStateError extends CameraState {
    public final Object error;

    public CameraStateError(Object error) {
        this.error = error;
    }
}
