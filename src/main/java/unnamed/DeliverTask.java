package unnamed;

/** Posted success answer to a channel (tag 15, the only one used). */
public final class DeliverTask implements Runnable {
    public final ReplyChannel channel;
    public final Object value;

    public DeliverTask(ReplyChannel channel, Object value, byte tag) {
        this.channel = channel;
        this.value = value;
    }

    @Override
    public final void run() {
        channel.success(value);
    }
}
