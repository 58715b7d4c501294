package unnamed;

// The outcome of a channel operation: Unit on success, else a FailedResult or ClosedResult.
public final class ChannelResultBox {
    public final Object holder;

    public ChannelResultBox(Object holder) {
        this.holder = holder;
    }
}
