package unnamed;

/** Rethrows the error that stops loading, if there is one. */
public interface ExtractorHolder {
    void rethrowPending();
}
