package unnamed;

/** A method call's answer: a success value, an error, or that the method is not implemented. */
public interface MethodResult extends ReplyChannel {
    void notImplemented();
}
