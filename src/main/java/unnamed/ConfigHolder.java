/*
 * Wraps one ConfiguratorImpl, which is created at construction and never replaced.
 */
package unnamed;

public final class ConfigHolder {
    public final ConfiguratorImpl config;

    public ConfigHolder() {
        this.config = new ConfiguratorImpl((byte)29);
    }
}
