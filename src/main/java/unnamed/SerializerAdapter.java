package unnamed;

/** Produces the serializer's default value in place of a corrupt one. */
public final class SerializerAdapter {
    public final StoreSerializer serializer;
    public final byte tag;

    public SerializerAdapter(StoreSerializer serializer, byte tag) {
        this.serializer = serializer;
        this.tag = tag;
    }

    public Object produce(Exception corruption) {
        return serializer.getDefaultValue();
    }
}
