package unnamed;

/** A client of an API. */
public interface ApiClient {
}
