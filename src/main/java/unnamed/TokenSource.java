package unnamed;

/** Where the installation token that authorizes messaging requests comes from. */
public interface TokenSource {
}
