package unnamed;

import kotlin.NoWhenBranchMatchedException;

public class Failures {
    // A when over a closed set of types met none of them.
    public static void noBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    public static void illegalState(String message, Object value) {
        throw new IllegalStateException(message + value);
    }
}
