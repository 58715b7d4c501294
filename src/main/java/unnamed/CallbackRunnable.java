package unnamed;

// Posted success answer (no value) of a stream load.
public final class CallbackRunnable implements Runnable {
    public final ResultCallback callback;
    public final byte kind;

    public CallbackRunnable(ResultCallback callback, byte kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        callback.success(null);
    }
}
