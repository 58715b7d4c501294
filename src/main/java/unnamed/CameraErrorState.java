package unnamed;

// A camera's error state: what kind of failure, its code and cause.
public final class CameraErrorState {
    public final CameraErrorKind kind;
    public final CameraErrorCode code;
    public final Throwable cause;

    // The last argument is the defaults mask of the caller's call; every value is given here.
    public CameraErrorState(CameraErrorKind kind, CameraErrorCode code, Throwable cause, int mask) {
        this.kind = kind;
        this.code = code;
        this.cause = cause;
    }
}
