package unnamed;

/** An error from the SDK. */
public class SdkError extends RuntimeException {
    public SdkError(String message) {
        super(message);
    }
}
