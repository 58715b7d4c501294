package unnamed;

import kotlin.NoWhenBranchMatchedException;

// Check failures: each throws the exception its message describes.
public class Failures {
    // A when over a closed set of types met none of them.
    public static void noBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    public static void illegalState(String message, Object value) {
        throw new IllegalStateException(message + value);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void nullPointer(String message) {
        throw new NullPointerException(message);
    }
}
