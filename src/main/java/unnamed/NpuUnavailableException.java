package unnamed;

/** The NPU cannot be used: a library it needs is missing. */
public final class NpuUnavailableException extends Exception {
    public NpuUnavailableException(String message) {
        super(message);
    }
}
