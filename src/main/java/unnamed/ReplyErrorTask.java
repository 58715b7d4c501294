package unnamed;

/** Posted error answer for a contacts call that failed: the handler's error code and the message. */
public final class ReplyErrorTask implements Runnable {
    public final ReplyChannel callback;
    public final Throwable error;
    public final ContactsHandlerBase handler;

    public ReplyErrorTask(ReplyChannel callback, Throwable error, ContactsHandlerBase handler, MethodInvocation call, byte kind) {
        this.callback = callback;
        this.error = error;
        this.handler = handler;
    }

    @Override
    public void run() {
        callback.error(handler.getErrorCode(), error.getMessage(), null);
    }
}
