package unnamed;

public final class LogResult {
    // Drops the value a log call returns.
    public static void discard(int written) {
    }
}
