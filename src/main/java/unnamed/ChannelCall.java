package unnamed;

/** A method call as a channel handler receives it; MethodCall is the call itself. */
public interface ChannelCall {
}
