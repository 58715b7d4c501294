package unnamed;

/** A startup component could not be initialized. */
public final class StartupError extends RuntimeException {
    public StartupError(Throwable cause) {
        super(cause);
    }
}
