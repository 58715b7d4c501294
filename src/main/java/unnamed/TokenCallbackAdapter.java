package unnamed;

/** Listens on a token's task and reports a requested cancellation to its listener. */
public final class TokenCallbackAdapter implements CompletionListener {
    public final CancellationTokenImpl token;
    public final CancellationListener listener;

    public TokenCallbackAdapter(CancellationTokenImpl token, CancellationListener listener) {
        this.token = token;
        this.listener = listener;
    }

    @Override
    public final void onComplete(TaskFuture task) {
        if (task.isSuccessful()) {
            listener.onCanceled();
        }
    }
}
