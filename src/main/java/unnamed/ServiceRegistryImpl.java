package unnamed;

/** The default service registry. */
public final class ServiceRegistryImpl implements ServiceRegistry {
    public static final ServiceRegistryImpl INSTANCE = new ServiceRegistryImpl();
}
