package unnamed;

/** A decoded channel method call: the MethodInvocation that ChannelCall handlers receive. */
public final class MethodCall extends MethodInvocation implements ChannelCall {
    public MethodCall(String method, Object arguments) {
        super(method, arguments);
    }
}
