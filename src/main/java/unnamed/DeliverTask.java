package unnamed;

/** Posted success answer to a channel (tag 15, the only one used): a ReplyTask of kind 0. */
public final class DeliverTask extends ReplyTask {
    public DeliverTask(ReplyChannel channel, Object value, byte tag) {
        super(channel, value, (byte) 0);
    }
}
