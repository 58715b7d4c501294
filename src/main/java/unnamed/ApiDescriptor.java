package unnamed;

/** Names an API with the factory that builds its clients and the key they are found by. */
public final class ApiDescriptor {
    public final String name;
    public final ClientFactory factory;
    public final ClientKey key;

    public ApiDescriptor(String name, ClientFactory factory, ClientKey key) {
        this.name = name;
        this.factory = factory;
        this.key = key;
    }
}
