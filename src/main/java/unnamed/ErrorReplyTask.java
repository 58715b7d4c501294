package unnamed;

/** Posted error answer carrying an exception: its simple class name as code, and its message. */
public final class ErrorReplyTask implements Runnable {
    public final ReplyChannel callback;
    public final Exception error;

    public ErrorReplyTask(ReplyChannel callback, Exception error, byte kind) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        callback.error(error.getClass().getSimpleName(), error.getMessage(), null);
    }
}
