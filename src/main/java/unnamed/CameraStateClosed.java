package unnamed;

// The camera closed; cause tells why (null after a normal close).
public final class CameraStateClosed extends CameraState {
    public final Object cause;

    public CameraStateClosed(Object cause) {
        this.cause = cause;
    }
}
