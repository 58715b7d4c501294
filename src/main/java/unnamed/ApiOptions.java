package unnamed;

/** Options an API client is built with. */
public class ApiOptions {
}
