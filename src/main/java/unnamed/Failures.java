package unnamed;

import kotlin.NoWhenBranchMatchedException;

public class Failures {
    // A when over a closed set of types met none of them.
    public static void e() {
        throw new NoWhenBranchMatchedException();
    }

    public static void unexpectedState() {
        throw new NoWhenBranchMatchedException();
    }

    public static void q(String message, Object value) {
        throw new IllegalStateException(message + value);
    }
}
