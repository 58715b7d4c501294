package unnamed;

// Receives the outcome of a block: exactly one of these is called.
public interface ResultSink {
    void onSuccess(Object value);

    void onCancelled();

    void onError(Throwable error);
}
