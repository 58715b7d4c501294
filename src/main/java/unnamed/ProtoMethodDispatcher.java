package unnamed;

/** Answers a generated message's numbered methods (new instance, builder, info, default...). */
public interface ProtoMethodDispatcher {
    Object newMessageByMethod(int method, ProtoMessageBase message);
}
