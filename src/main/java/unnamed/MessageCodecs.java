package unnamed;

/** The codec channels use by default. */
public final class MessageCodecs {
    public static final CallCodec STANDARD = CallCodec.INSTANCE;
}
