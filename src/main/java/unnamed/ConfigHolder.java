package unnamed;

public final class ConfigHolder {
    public final ConfiguratorImpl config;

    public ConfigHolder() {
        ConfiguratorImpl configuratorImpl = new ConfiguratorImpl((byte)29);
        this.config = configuratorImpl;
    }
}
