/*
 * Interface that exposes ServiceRegistryImpl.INSTANCE as its shared DEFAULT constant.
 */
package unnamed;

public interface ServiceRegistry {
    public static final ServiceRegistryImpl DEFAULT = ServiceRegistryImpl.INSTANCE;
}
