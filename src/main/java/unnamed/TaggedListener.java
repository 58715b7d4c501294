package unnamed;

/**
 * Answers the pending call of its owner Dispatcher (tags 21 and 24): deliver sends the value,
 * fail the error. With tag 2 it is the handler set on the accessibility channel.
 */
public class TaggedListener {
    public final Dispatcher owner;
    public final byte tag;

    public TaggedListener(Dispatcher owner, byte tag) {
        this.owner = owner;
        this.tag = tag;
    }

    public void deliver(Object value) {
        ((MethodResult) ((PendingCall) owner.third).result).success(value);
    }

    public void fail(Exception error) {
        ((PendingCall) owner.third).fail(error);
    }
}
