package unnamed;

public final class ContextChecks {
    public static void fail(String message, Object value) {
        throw new IllegalStateException(message + value);
    }
}
