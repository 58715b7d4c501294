package unnamed;

// A camera's state: opened (CameraStateOpen), closed (CameraStateClosed), failed (CameraStateError) or in between (CameraStateChanging).
public abstract class CameraState {
}
