package unnamed;

/** The key an API's client is registered under. */
public final class ClientKey {
}
