package unnamed;

/** Identifies one API client within the manager. */
public final class ApiKey {
}
