package unnamed;

/** A method call as a channel handler receives it; MethodInvocation is the call itself. */
public interface ChannelCall {
}
