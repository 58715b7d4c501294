package unnamed;

public final class ProtoMessage extends ProtoMessageBase implements ProtoMethodDispatcher {
    private int bitField0_;
    private static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();
    private int version_;

    static {
        ProtoMessageBase.registerDefaultInstance(ProtoMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object newMessageByMethod(int n, ProtoMessageBase message) {
        int n2 = n - 1;
        if (n2 == 0) {
            return (byte) 1;
        }
        if (n2 != 2) {
            if (n2 != 3) {
                if (n2 == 4) {
                    return new MessageBuilder(DEFAULT_INSTANCE, (byte) 29);
                }
                if (n2 != 5) {
                    return null;
                }
                return DEFAULT_INSTANCE;
            }
            return new ProtoMessage();
        }
        Object[] objects = new Object[]{"", ""};
        return new MessageInfo(DEFAULT_INSTANCE, "", objects);
    }
}
