package unnamed;

// The camera is open.
public final class CameraStateOpen extends CameraState {
}
