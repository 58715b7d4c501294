package unnamed;

/** A configurator; kind tells which. */
public final class ConfiguratorImpl {
    public final byte kind;

    public ConfiguratorImpl(byte kind) {
        this.kind = kind;
    }
}
