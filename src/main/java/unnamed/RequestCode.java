package unnamed;

/** The request code an activity result comes back under. */
public final class RequestCode {
    public final int code;

    public RequestCode(int code) {
        this.code = code;
    }
}
