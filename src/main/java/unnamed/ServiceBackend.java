package unnamed;

/** The backend a dependent service runs on. */
public class ServiceBackend {
}
