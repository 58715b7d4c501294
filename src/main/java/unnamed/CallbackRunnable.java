package unnamed;

// Posted success answer (no value) of a stream load.
public final class CallbackRunnable implements Runnable {
    public final ReplyChannel callback;

    public CallbackRunnable(ReplyChannel callback, byte kind) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.success(null);
    }
}
