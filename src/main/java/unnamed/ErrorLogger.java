package unnamed;

// Check failures: each throws the exception its message describes.
public class ErrorLogger {
    public static void g(String message) {
        throw new IllegalStateException(message);
    }

    public static void reportInvalidState(String message) {
        throw new IllegalStateException(message);
    }

    public static void reportMissingValue(String message) {
        throw new IllegalStateException(message);
    }

    public static void reportInvalidArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
