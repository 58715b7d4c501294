package unnamed;

/** Handles a channel method call, answering through the result callback. */
public interface RequestHandler {
    void handle(MethodInvocation call, ReplyChannel result);
}
