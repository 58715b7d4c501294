package unnamed;

/** A builder of a message, starting from its default instance; kind tells which message. */
public final class MessageBuilder {
    public final ProtoMessageBase defaultInstance;
    public final byte kind;

    public MessageBuilder(ProtoMessageBase defaultInstance, byte kind) {
        this.defaultInstance = defaultInstance;
        this.kind = kind;
    }
}
