package unnamed;

/** A shared stateless instance; its tag tells which one. */
public final class SharedToken {
    public final byte tag;

    public SharedToken(byte tag) {
        this.tag = tag;
    }
}
