package unnamed;

/** Settings an API client is built with. */
public class ClientSettings {
}
