package unnamed;

/** A service built on a backend with its options. */
public final class DependentService {
    public final ServiceBackend backend;
    public final ServiceOptions options;

    public DependentService(ServiceBackend backend, ServiceOptions options) {
        this.backend = backend;
        this.options = options;
    }
}
