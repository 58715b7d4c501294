/*
 * Protobuf-style message with a shared default instance that is registered at class load;
 * newMessageByMethod answers the runtime's numbered requests.
 */
package unnamed;

public final class ProtoMessage extends ProtoMessageBase implements ProtoMethodDispatcher {
    private int bitField0_;
    /**
     * Declared before the static block, so the instance already exists when it is registered.
     */
    private static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();
    private int version_;

    static {
        ProtoMessageBase.registerDefaultInstance(ProtoMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object newMessageByMethod(int methodNumber, ProtoMessageBase message) {
        // Converted to zero-based: methodNumber 4 gives 3 and returns a new ProtoMessage, while 2
        // and unknown numbers return null.
        int method = methodNumber - 1;
        if (method == 0) {
            return (byte) 1;
        }
        if (method != 2) {
            if (method != 3) {
                if (method == 4) {
                    return new MessageBuilder(DEFAULT_INSTANCE, (byte) 29);
                }
                if (method != 5) {
                    return null;
                }
                return DEFAULT_INSTANCE;
            }
            return new ProtoMessage();
        }
        return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
    }
}
