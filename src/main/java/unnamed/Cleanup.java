package unnamed;

public final class Cleanup {
    // Fails on a channel read that gave no element.
    public static void check(Object result) {
        if (result instanceof Closed) {
            throw new IllegalStateException("Trying to call 'getOrThrow' on a failed channel result: " + result);
        }
    }
}
