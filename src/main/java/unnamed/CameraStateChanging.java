package unnamed;

// The camera is opening or closing.
public final class CameraStateChanging extends CameraState {
}
