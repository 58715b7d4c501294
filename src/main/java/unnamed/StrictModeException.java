package unnamed;

/** A failed check in strict mode. */
public final class StrictModeException extends Exception {
    public StrictModeException(String message) {
        super(message);
    }
}
